/*
 * Stores the platform's token and account name in the proxy's userData, then finishes the login on
 * one of two paths. Channel 100 reports straight to loginListener. Every other channel sends the
 * ticket, together with the game, device and server details, to the login URL on a background
 * HttpPostThread, and LoginHandler handles the reply.
 */
package com.pelratix.proxy;

import com.pelratix.common.HttpPostThread;
import com.pelratix.common.LoginResultListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Callback listener when login to a third platform. <br>
 * 用于登陆第三方平台的回调函数，此回调函数主要用于保存userData中的成员属性. <br>
 * 在渠道账号登陆成功之后，需要到服务器上验证渠道的通行证，验证结果交给LoginHandler处理。
 * 
 */

class ThirdLoginCallback implements LoginResultListener {

	final SdkProxy proxy;

	ThirdLoginCallback(SdkProxy sdkProxy) {
		proxy = sdkProxy;
	}

	@Override
	public void onFinished(int code, String msg, String accessTocken,
			String accessName, String playerId, String suditDetail) {
		// accessTocken fills both ticket and accessToken, and accessName fills both name and
		// platUid.
		proxy.userData.setTicket(accessTocken);
		proxy.userData.setName(accessName);
		proxy.userData.setAccessToken(accessTocken);
		proxy.userData.setPlatUid(accessName);
		// For channel 100, the id is taken from accessName, and the platform's own code and msg
		// reach loginListener unchanged, with no server check.
		if (String.valueOf(100).equals(
				proxy.sdkData.getChannel())) {
			proxy.userData.setId(accessName);
			proxy.loginListener.onFinished(code, msg);
			return;
		}
		// 客户端先检测，服务器进行求证
		Map<String, String> params = new HashMap<String, String>();
		params.put("channel", proxy.sdkData.getChannel());
		params.put("gameId", proxy.sdkData.getGameId());
		params.put("platUid", accessName);
		params.put("ticket", accessTocken);
		params.put("mobile", proxy.phoneData.getMobile());
		params.put("imei", proxy.phoneData.getImei());
		params.put("model", proxy.phoneData.getModel());
		params.put("brand", proxy.phoneData.getBrand());
		params.put("subChannel", proxy.sdkData.getSubChannel());
		params.put("serverId", proxy.userData.getServerId());
		params.put("ver", SdkProxy.version);

		// The request runs off the calling thread; this method returns before any verification
		// result exists.
		HttpPostThread t = new HttpPostThread(new LoginHandler(this),
				proxy.sdkData.getLoginUrl(), params);
		t.start(); // start a thread sending http post msg to visit remote
		// server.
	}

}
