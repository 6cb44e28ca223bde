/*
 * Background worker that streams the new apk into the app's external files directory and reports
 * through UpdateManager's handler. It sends message 1 after every chunk, message 2 when the full
 * content length arrived, and message 3 on any exception, including a missing external files
 * directory.
 */
package com.pelratix.proxy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本到downloadDir，进度交给UpdateHandler；取消下载对话框即停止
 */
class DownloadThread extends Thread {

	final UpdateManager manager;

	DownloadThread(UpdateManager updateManager) {
		manager = updateManager;
	}

	@Override
	public void run() {
		try {
			manager.downloadDir = manager.activity.getExternalFilesDir(null).getPath();
			HttpURLConnection conn = (HttpURLConnection) new URL(manager.gameUpdateUrl
					+ "?gameId=" + manager.gameId + "&channel=" + manager.channel
					+ "&subChannel=" + manager.subChannel).openConnection();
			int length = conn.getContentLength();
			InputStream is = conn.getInputStream();
			FileOutputStream fos = new FileOutputStream(new File(manager.downloadDir,
					manager.apkFileName));
			byte[] buf = new byte[4096];
			int count = 0;
			int numread;
			// The loop also stops once the progress dialog is no longer showing, which leaves
			// count below length so message 2 is never sent.
			while (manager.progressDialog.isShowing() && (numread = is.read(buf)) > 0) {
				fos.write(buf, 0, numread);
				count += numread;
				// Multiplying by 100L keeps the product in long and avoids int overflow; e.g.
				// 1,048,576 of 4,194,304 bytes gives 25.
				manager.progress = (int) (count * 100L / length);
				manager.handler.sendEmptyMessage(1);
			}
			fos.close();
			is.close();
			conn.disconnect();
			if (count == length)
				manager.handler.sendEmptyMessage(2);
		} catch (Exception e) {
			e.printStackTrace();
			manager.handler.sendEmptyMessage(3);
		}
	}
}
