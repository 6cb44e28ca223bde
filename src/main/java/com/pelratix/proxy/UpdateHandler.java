/*
 * Main-thread handler for DownloadThread's messages. It reads the progress value from the shared
 * UpdateManager, not from the message itself.
 */
package com.pelratix.proxy;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 下载进度：1 进度更新，2 下载完成后安装，3 下载失败
 */
class UpdateHandler extends Handler {

	final UpdateManager manager;

	UpdateHandler(UpdateManager updateManager) {
		manager = updateManager;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			manager.progressBar.setProgress(manager.progress);
			manager.progressText.setText(String.valueOf(manager.progress) + "%");
			break;
		case 2:
			manager.progressDialog.dismiss();
			manager.installApk();
			break;
		case 3:
			manager.progressDialog.dismiss();
			Toast.makeText(manager.activity, "下载失败", Toast.LENGTH_SHORT).show();
			// A failed download skips the update using the forceUpdate flag that
			// UpdateStateHandler read from the server.
			manager.skipUpdate(manager.forceUpdate);
			break;
		default:
			break;
		}
	}
}
