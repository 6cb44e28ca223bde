/*
 * Turns a login result carried in a Message bundle into one onFinished call on the SdkProxy login
 * listener, first copying user fields from a JSON reply into the shared UserData.
 */
package com.pelratix.proxy;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

class LoginHandler extends Handler {

	final ThirdLoginCallback callback;

	LoginHandler(ThirdLoginCallback loginCallback) {
		callback = loginCallback;
	}

	@Override
	public void handleMessage(Message msg) {
		Bundle bundle = msg.getData();
		// Bundle.getInt yields 0 for a missing key, so a message without a code counts as a
		// failure.
		int code = bundle.getInt("code");
		String noticeMsg = bundle.getString("msg");
		String response = bundle.getString("response");
		if (code == 0) {
			callback.proxy.loginListener.onFinished(0, noticeMsg);
		} else if (code == 1) {
			// 发送请求到服务器成功
			try {
				JSONObject jobj = new JSONObject(response);
				// Each field is copied only when present, and is stored even if isLogin turns out
				// false.
				if (jobj.has("platUid"))
					callback.proxy.userData.setPlatUid(jobj
							.getString("platUid"));
				if (jobj.has("accessToken"))
					callback.proxy.userData.setAccessToken(jobj
							.getString("accessToken"));
				if (jobj.has("nickName"))
					callback.proxy.userData.setName(jobj.getString("nickName"));
				if (jobj.has("id")) {
					callback.proxy.userData.setId(jobj.getString("id"));
				}
				// A missing isLogin throws here and is reported through the catch below.
				boolean isLogin = jobj.getBoolean("isLogin");
				if (isLogin) {
					callback.proxy.loginListener.onFinished(1, "登陆成功");
				} else {
					String errorMsg = jobj.getString("msg");
					callback.proxy.loginListener.onFinished(0, errorMsg);
				}
			} catch (Exception e) {
				callback.proxy.loginListener.onFinished(0, "解析JSON出错");
			}
		} else
			callback.proxy.loginListener.onFinished(0, "SDK登陆错误");

	}

}
