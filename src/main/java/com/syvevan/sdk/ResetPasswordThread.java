/*
 * Resets an account password on a background thread. run posts the username, new password and
 * verification code to the reset endpoint, then delivers code and msg to the Handler in a Bundle,
 * adding the username when code is 1. Empty replies and exceptions both report code -2.
 */
package com.syvevan.sdk;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.syvevan.hl.BaseSdk;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ResetPasswordThread extends Thread{
	Handler handler;
	String username;
	String newPassword;
	String verifyCode;
	SslConfig sslConfig;
	
	public ResetPasswordThread() {
	}

	public ResetPasswordThread(Handler handler, String username, String newPassword, String verifyCode, SslConfig sslConfig) {
		this.handler = handler;
		this.username = username;
		this.newPassword = newPassword;
		this.sslConfig = sslConfig;
		this.verifyCode = verifyCode;
	}

	@Override
	public void run() {
		// Unlike login and register, no channel, game or device details are sent.
		Map<String, String> param = new HashMap<String, String>();
		param.put("username", username);
		param.put("", newPassword);
		param.put("", verifyCode);
		param.put("", String.valueOf(1));
		
		try {
			// The post blocks this thread until it returns; the Handler then carries the result to
			// its own thread.
			String result = HttpUtil.post(ApiUrl.syvevan_reset.buildUrl(), param, "utf-8");
			Message msg = handler.obtainMessage();
			Bundle data = new Bundle();
			if (result != null && !"".equals(result)) {
				BaseSdk.SDK_LOG("ThreadReSet["+result+"]");
				JSONObject obj = new JSONObject(result);
				int code = obj.getInt("code");
				data.putInt("code", code);
				data.putString("msg", obj.getString("msg")); // 提示信息
				
				if (code == 1) {
					data.putString("username", obj.getString("username"));
					data.putString("", obj.getString(""));
				}
			} else {
				data.putInt("code", -2);
				data.putString("msg", "");
			}
			msg.setData(data);
			handler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
			Message msg = handler.obtainMessage();
			Bundle data = new Bundle();
			data.putInt("code", -2);
			data.putString("msg", "");
			msg.setData(data);
			handler.sendMessage(msg);
		}
	}

}
