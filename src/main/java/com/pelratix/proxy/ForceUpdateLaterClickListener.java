/*
 * Dialog button handler that calls skipUpdate with true, the same value
 * DownloadCancelClickListener passes for type 1.
 */
package com.pelratix.proxy;

import android.content.DialogInterface;

/**
 * 强制更新时稍后更新：不能继续游戏
 */
class ForceUpdateLaterClickListener implements DialogInterface.OnClickListener {

	final UpdateManager manager;

	ForceUpdateLaterClickListener(UpdateManager updateManager) {
		manager = updateManager;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		manager.skipUpdate(true);
	}
}
