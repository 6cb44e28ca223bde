/*
 * Logs a user in on a background thread. run posts the username, password, and game and device
 * details from the PayInfo to the login endpoint, then sends the parsed outcome to the Handler in
 * a Bundle. The reply's isLogin flag becomes code 1 or 0, and the raw reply is kept under
 * SDK_Info. The rememberMe choice travels with the result, so the receiver can act on it after the
 * login.
 */
package com.syvevan.sdk;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.syvevan.hl.BaseSdk;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginThread extends Thread{
	Handler handler;
	PayInfo payInfo;
	String password;
	String username;
	SslConfig sslConfig;
	boolean rememberMe;
	
	public LoginThread() {
	}
	
	public LoginThread(Handler handler, String username, String password, PayInfo payInfo, SslConfig sslConfig, boolean rememberMe) {
		this.handler = handler;
		this.payInfo = payInfo;
		this.sslConfig = sslConfig;
		this.username = username;
		this.password = password;
		this.rememberMe = rememberMe;
	}

	@Override
	public void run() {
		Map<String, String> param = new HashMap<String, String>();
		param.put("channel", payInfo.getChannel());
		param.put("username", username);
		param.put("", password);
		// uid is sent empty; after a successful login the uid comes back in the reply.
		param.put("uid", "");
		param.put("gameId", payInfo.getGameId());
		param.put("subChannel", payInfo.getAppSubChannel());
		param.put("serverId", payInfo.getAppServerId());
		param.put("mobile", payInfo.getMobile());
		param.put("imei", payInfo.getImei());
		param.put("model", payInfo.getModel());
		param.put("brand", payInfo.getBrand());
		param.put("", String.valueOf(1));
		
		try {
			String result = HttpUtil.post(ApiUrl.syvevan_login.buildUrl(), param, "utf-8");
			Message msg = handler.obtainMessage();
			Bundle data = new Bundle();
			// A null or empty reply, and any exception such as a missing isLogin key, both report
			// code -2 with no SDK_Info.
			if (result != null && !"".equals(result)) {
				BaseSdk.SDK_LOG("ThreadLogin["+result+"]");
				JSONObject obj = new JSONObject(result);
				boolean isLogin = obj.getBoolean("isLogin");
				// Example: a reply with isLogin true gives code 1 and adds uid and username. A
				// reply with false gives code 0 and carries only msg, SDK_Info and the flag.
				int code = isLogin ? 1 : 0;
				data.putInt("code", code); // 0或1错误码
				data.putString("msg", obj.getString("msg")); // 提示信息
				data.putString("SDK_Info", result);
				data.putBoolean("", rememberMe);
				
				if (isLogin) {
					data.putInt("uid", obj.getInt("uid"));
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
