/*
 * Registers a new account on a background thread. run posts the username, password, and game and
 * device details from the PayInfo to the register endpoint, then sends the parsed result to the
 * Handler in a Bundle. For any parsed reply the code and msg are copied, and on code 1 the new
 * username and the agreed flag are added. A null or empty reply, or any exception, is reported as
 * code -2.
 */
package com.syvevan.sdk;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.syvevan.hl.BaseSdk;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RegisterThread extends Thread{
	Handler handler;
	String username;
	String password;
	String confirmPassword;
	PayInfo payInfo;
	SslConfig sslConfig;
	boolean agreed;
	
	public RegisterThread() {
	}

	public RegisterThread(Handler handler, String username, String password, String confirm, PayInfo payInfo, SslConfig sslConfig, boolean agreed) {
		this.handler = handler;
		this.username = username;
		this.password = password;
		this.payInfo = payInfo;
		this.sslConfig = sslConfig;
		this.agreed = agreed;
		this.confirmPassword = confirm;
	}

	@Override
	public void run() {
		Map<String, String> param = new HashMap<String, String>();
		param.put("channel", payInfo.getChannel());
		param.put("username", username);
		param.put("", password);
		param.put("gameId", payInfo.getGameId());
		param.put("subChannel", payInfo.getAppSubChannel());
		param.put("serverId", payInfo.getAppServerId());
		param.put("mobile", payInfo.getMobile());
		param.put("imei", payInfo.getImei());
		param.put("model", payInfo.getModel());
		param.put("brand", payInfo.getBrand());
		param.put("", String.valueOf(1));
		
		try {
			String result = HttpUtil.post(ApiUrl.syvevan_register.buildUrl(), param, "utf-8");
			Message msg = handler.obtainMessage();
			Bundle data = new Bundle();
			if (result != null && !"".equals(result)) {
				BaseSdk.SDK_LOG("ThreadRegister["+result+"]");
				JSONObject obj = new JSONObject(result);
				// getInt throws if code is missing or not numeric, and the catch turns that into
				// code -2.
				int code = obj.getInt("code");
				data.putInt("code", code);
				data.putString("msg", obj.getString("msg")); // 提示信息
				
				// agreed is passed back only on success, so the receiver sees it only when code is
				// 1.
				if (code == 1) {
					data.putString("username", obj.getString("username"));
					data.putString("", obj.getString(""));
					data.putBoolean("", agreed);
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
