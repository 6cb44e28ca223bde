/*
 * Dialog button handler that ends the download prompt through UpdateManager.skipUpdate.
 */
package com.pelratix.proxy;

import android.content.DialogInterface;

/**
 * 取消下载：type 1 为强制更新，不能继续游戏；否则继续初始化
 */
class DownloadCancelClickListener implements DialogInterface.OnClickListener {

	final UpdateManager manager;
	private final int type;

	DownloadCancelClickListener(UpdateManager updateManager, int type) {
		manager = updateManager;
		this.type = type;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only type 1 maps to true; every other value, 0 included, maps to false.
		manager.skipUpdate(type == 1);
	}
}
