/*
 * Thread that posts uid, channel and gameId to the pay-switch URL, then sends the given handler a
 * message whose bundle holds a code and a msg.
 */
package com.pelratix.proxy.payWay;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.pelratix.proxy.PxyHttpUtils;
import com.syvevan.sdk.ApiUrl;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 向服务器询问支付方式开关。code 1 时 msg 为服务器的开关值（"true" 表示改用HL支付），
 * 连接或解析出错时 code 为 0。
 */
public class PayRequestTask extends Thread {
	private final Handler handler;
	private final Map<String, String> params = new HashMap<String, String>();

	public PayRequestTask(Handler handler, String platUid, String channel,
			String gameId) {
		this.handler = handler;
		params.put("uid", platUid);
		params.put("channel", channel);
		params.put("gameId", gameId);
	}

	@Override
	public void run() {
		Bundle bundle = new Bundle();
		try {
			String response = PxyHttpUtils.doHttpPost(
					ApiUrl.dj_Payswitch_Url.buildUrl(), params, "utf-8");
			// Only the response's msg field is kept; a reply without it throws JSONException and
			// ends in the catch as code 0.
			bundle.putString("msg", new JSONObject(response).getString("msg"));
			bundle.putInt("code", 1);
		} catch (Exception e) {
			e.printStackTrace();
			bundle.putInt("code", 0);
			bundle.putString("msg", "连接服务器错误");
		}
		Message message = handler.obtainMessage();
		message.setData(bundle);
		// Exactly one message is sent per run, on success or failure.
		handler.sendMessage(message);
	}
}
