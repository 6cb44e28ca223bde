/*
 * Handles a login failure message. It dismisses and clears the manager's progress dialog and shows
 * the message text. For any code other than 0 and -2, it also stores the username and password
 * from the message data in preferences and reopens the login screen.
 */
package com.syvevan.sdk;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class LoginFailHandler extends Handler {
	final LoginManager owner;

	LoginFailHandler(LoginManager owner) {
		this.owner = owner;
	}

	public void handleMessage(Message msg) {
		if ((owner.dialog != null) && (owner.dialog.isShowing())) {
			owner.dialog.dismiss();
			owner.dialog = null;
		}
		int code = msg.getData().getInt("code");
		String strMsg = msg.getData().getString("msg");

		if ((code == 0) || (code == -2)) {
			InfoDialog.showMessage(owner.context, strMsg, Toast.LENGTH_LONG);
		} else {
			InfoDialog.showMessage(owner.context, strMsg, Toast.LENGTH_LONG);
			String username = msg.getData().getString("username");
			String pwd = msg.getData().getString("pwd");
			InfoDialog.saveValue(owner.context, "username", username);
			InfoDialog.saveValue(owner.context, "userpass", pwd);
			owner.showLogin(owner.context);
		}
	}
}
