/*
 * Handles an HttpPostThread-style reply bundle and decides between skipping the update and showing
 * an update dialog.
 */
package com.pelratix.proxy;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.json.JSONObject;

/**
 * 处理更新状态：有新版本时显示更新对话框，否则继续初始化
 */
class UpdateStateHandler extends Handler {

	final UpdateManager manager;

	UpdateStateHandler(UpdateManager updateManager) {
		manager = updateManager;
	}

	@Override
	public void handleMessage(Message msg) {
		Bundle bundle = msg.getData();
		// A code of 0 toasts the bundle's msg and skips, without reading the response.
		if (bundle.getInt("code") == 0) {
			Toast.makeText(manager.activity, bundle.getString("msg"),
					Toast.LENGTH_SHORT).show();
			manager.skipUpdate(false);
			return;
		}
		try {
			JSONObject jobj = new JSONObject(bundle.getString("response"));
			manager.latestVersion = jobj.getInt("latestVersion");
			manager.forceUpdate = jobj.getBoolean("forceUpdate");
		} catch (Exception e) {
			e.printStackTrace();
			manager.skipUpdate(false);
			return;
		}
		// Example: latestVersion 12 with versionCode 12 skips; 13 shows the force dialog when
		// forceUpdate is true, else the normal dialog.
		if (manager.latestVersion <= manager.versionCode)
			manager.skipUpdate(false);
		else if (manager.forceUpdate)
			manager.showForceUpdateDialog();
		else
			manager.showUpdateDialog();
	}
}
