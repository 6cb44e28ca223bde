/*
 * Dialog button handler that opens the download progress with type 1, the value
 * DownloadCancelClickListener compares against.
 */
package com.pelratix.proxy;

import android.content.DialogInterface;

/**
 * 强制更新
 */
class ForceUpdateClickListener implements DialogInterface.OnClickListener {

	final UpdateManager manager;

	ForceUpdateClickListener(UpdateManager updateManager) {
		manager = updateManager;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		manager.showDownloadProgress(1);
	}
}
