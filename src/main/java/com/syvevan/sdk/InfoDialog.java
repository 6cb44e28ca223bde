/*
 * Static helpers for an alert with a single confirm button, a toast, and writing one string into
 * the SDK's private preferences.
 */
package com.syvevan.sdk;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

/**
 * 提示框、提示消息，以及保存在本地的账号信息
 */
public class InfoDialog {

	/**
	 * LoginManager.showLogin reads username and userpass from this same preferences file.
	 */
	static final String PREFS_NAME = "shzy_sdk";

	public static void show(Context context, String title, String msg, int iconId) {
		new AlertDialog.Builder(context).setIcon(iconId).setTitle(title)
				.setMessage(msg)
				.setPositiveButton(context.getString(ResUtil.getResourceId(context, "string", "Ensure")), null)
				.show();
	}

	public static void showMessage(Context context, String msg, int duration) {
		Toast.makeText(context, msg, duration).show();
	}

	public static void saveValue(Context context, String key, String value) {
		// commit writes synchronously and returns only after the value is stored.
		context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putString(key, value).commit();
	}
}
