/*
 * Receives a login result. On code 1 it records the user id in the shared pay info, saves the
 * credentials, broadcasts the id with action NEW_LOGININFO and closes the login dialog; other
 * codes only show the message. In every case it forwards code, msg and SDK_Info to
 * LoginManager.handler, so the outcome always reaches that handler.
 */
package com.syvevan.sdk;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

class LoginSuccessHandler extends Handler
{
  final LoginManager owner;

  LoginSuccessHandler(LoginManager owner)
  {
    this.owner = owner;
  }

  public void handleMessage(Message msg){
    if ((owner.dialog != null) && (owner.dialog.isShowing())) {
      // The dialog field is left set here, unlike in the failure handlers.
      owner.dialog.dismiss();
    }
    Message message = LoginManager.handler.obtainMessage();
    Bundle data = new Bundle();
    boolean isRemeberPwd = false;
    int code = msg.getData().getInt("code");
    String strMsg = msg.getData().getString("msg");
    String SDK_Info = "";

    if (code == 1) {
      Log.w("登录成功", "登录成功");
      // A missing uid reads as 0.
      int uid = msg.getData().getInt("uid");
      isRemeberPwd = msg.getData().getBoolean("isRemeberPwd");
      String username = msg.getData().getString("username");
      String pwd = msg.getData().getString("pwd");
      SDK_Info = msg.getData().getString("SDK_Info");
  
      LoginManager.currentPayInfo.setPlatUid(String.valueOf(uid));
      InfoDialog.saveValue(owner.context, "username", username);
      // With remember off, the stored password is overwritten with an empty string, which clears
      // any previously saved one.
      if (isRemeberPwd)
        InfoDialog.saveValue(owner.context, "userpass", pwd);
      else {
        InfoDialog.saveValue(owner.context, "userpass", "");
      }
      Intent loginIntent = new Intent("NEW_LOGININFO");
      // tokenId carries the numeric uid converted to a string.
      loginIntent.putExtra("tokenId", uid+"");
      owner.context.sendBroadcast(loginIntent);
      owner.loginDialog.dismiss();
    } else {
      InfoDialog.showMessage(owner.context, strMsg, Toast.LENGTH_LONG);
    }

    data.putInt("code", code);
    data.putString("msg", strMsg);
    data.putString("SDK_Info", SDK_Info);
    message.setData(data);
    LoginManager.handler.sendMessage(message);
  }
}
