/*
 * Dialog button handler that passes any click to its UpdateManager as skipUpdate(false), ignoring
 * which button was pressed.
 */
package com.pelratix.proxy;

import android.content.DialogInterface;

/**
 * 稍后更新：继续初始化
 */
class UpdateLaterClickListener implements DialogInterface.OnClickListener {

	final UpdateManager manager;

	UpdateLaterClickListener(UpdateManager updateManager) {
		manager = updateManager;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		manager.skipUpdate(false);
	}
}
