package com.syvevan.hl;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.pelratix.common.PhoneData;
import com.pelratix.proxy.SdkProxy;
import com.syvevan.sdk.ApiUrl;
import com.syvevan.sdk.LoginCallback;
import com.syvevan.sdk.LoginManager;
import com.syvevan.sdk.PayInfo;
import com.syvevan.sdk.SIDispatcherCallback;
import com.syvevan.sdk.SyvevanActivity;

/**
 * HL SDK entry: init picks the API server and fills the game and phone info, login opens the
 * login panel, pay opens the pay screen. The PayInfo of the last init or pay is the current one.
 */
public class BaseSdk {

	private static BaseSdk instance = new BaseSdk();
	private Activity activity;
	private String gameId;
	private PayInfo payInfo = new PayInfo();
	private SIDispatcherCallback payCallBack;

	public static BaseSdk getInstance() {
		return instance;
	}

	public static void SDK_LOG(String msg) {
		if (SdkProxy.getInstance().getSdkData().getDebug())
			Log.d("BaseSdk", msg);
	}

	/**
	 * appId and gameKey are not kept: HLSdk passes the game id as appId, and the key stays in
	 * SdkProxy's SdkData.
	 */
	public void init(Activity activity, String appId, String gameId, String gameKey) {
		this.activity = activity;
		this.gameId = gameId;
		ApiUrl.selectServer(SdkProxy.getInstance().getSdkData().getDebug());
		payInfo = new PayInfo();
		fillAppInfo(payInfo);
		payInfo.setAppSubChannel(SdkProxy.getInstance().getSdkData().getSubChannel());
		payInfo.setAppServerId(SdkProxy.getInstance().getUserData().getServerId());
	}

	private void fillAppInfo(PayInfo info) {
		PhoneData phoneData = SdkProxy.getInstance().getPhoneData();
		info.setGameId(gameId);
		info.setChannel(SdkProxy.getInstance().getSdkData().getChannel());
		info.setMobile(phoneData.getMobile());
		info.setImei(phoneData.getImei());
		info.setModel(phoneData.getModel());
		info.setBrand(phoneData.getBrand());
	}

	public void login(LoginCallback callback) {
		new LoginManager(activity, payInfo, callback).showLogin(activity);
	}

	/**
	 * @param flag HLSdk always passes true; the pay screen opens either way.
	 */
	public void pay(PayInfo payInfo, boolean flag, SIDispatcherCallback callback) {
		fillAppInfo(payInfo);
		this.payInfo = payInfo;
		this.payCallBack = callback;
		activity.startActivity(new Intent(activity, SyvevanActivity.class));
	}

	public PayInfo getPayInfo() {
		return payInfo;
	}

	public SIDispatcherCallback getPayCallBack() {
		return payCallBack;
	}
}
