/*
 * Dialog button handler that, on any click, asks its UpdateManager to show download progress
 * starting from 0.
 */
package com.pelratix.proxy;

import android.content.DialogInterface;

/**
 * 立即更新
 */
class UpdateNowClickListener implements DialogInterface.OnClickListener {

	final UpdateManager manager;

	UpdateNowClickListener(UpdateManager updateManager) {
		manager = updateManager;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		manager.showDownloadProgress(0);
	}
}
