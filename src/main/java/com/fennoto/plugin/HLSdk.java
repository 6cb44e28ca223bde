/*
 * Adapts a third-party login and payment SDK, reached through the BaseSdk singleton, to the
 * IThirdSdk plugin interface. init must run first: it caches the activity, the SdkData and the
 * shared UserData from SdkProxy, and initialises BaseSdk; login and pay rely on those fields.
 * login and pay store the caller's listener in a field and give BaseSdk a callback adapter. That
 * adapter later reads the field back from this object to report the mapped result. Most lifecycle
 * hooks either do nothing or call their listener straight away.
 */
package com.fennoto.plugin;

import android.app.Activity;
import android.widget.Toast;

import com.syvevan.hl.BaseSdk;
import com.syvevan.sdk.LoginCallback;
import com.syvevan.sdk.PayInfo;
import com.pelratix.common.IThirdSdk;
import com.pelratix.common.LoginResultListener;
import com.pelratix.common.OmnExitListener;
import com.pelratix.common.OmnInitListener;
import com.pelratix.common.OmnPayListener;
import com.pelratix.common.OmnResumeListener;
import com.pelratix.common.OmnSwitchAccountListener;
import com.pelratix.common.PayData;
import com.pelratix.common.SdkData;
import com.pelratix.common.UserData;
import com.pelratix.proxy.SdkProxy;

public class HLSdk implements IThirdSdk {

	private Activity activity = null;
	private UserData userData;
	/**
	 * Built once per instance with a back-reference to this object, so its onFinished reaches
	 * whatever loginListener holds when the SDK answers.
	 */
	public LoginCallback mLoginCallBack = new LoginCallbackAdapter(this);
	private PayData payData = null;
	private SdkData sdkData = null;
	private boolean debug = false;
	/**
	 * Package-visible so LoginCallbackAdapter can read it. A second login before the first answers
	 * replaces it, and the earlier listener is then never called.
	 */
	LoginResultListener loginListener = null;
	/**
	 * Read by PayCallbackAdapter in the same way, and overwritten by each pay call.
	 */
	OmnPayListener payListener = null;

	@Override
	public void init(Activity activity, OmnInitListener initListener) {
		this.activity = activity; 
		this.sdkData = SdkProxy.getInstance().getSdkData();
		this.userData = SdkProxy.getInstance().getUserData();
		// debug only gates the informational toasts in logout, onResume and showbar.
		this.debug = this.sdkData.getDebug();		
		BaseSdk.getInstance().init(this.activity, sdkData.getGameId(), sdkData.getGameId(), sdkData.getGameKey());
		// Reports 1 as soon as BaseSdk.init returns; no result from BaseSdk is checked.
		if(initListener!=null)initListener.onFinished(1);
	}

	@Override
	public void initSDK() {

	}

	@Override
	public void login(Activity activity, String serverId, String appKey,
			LoginResultListener listener) {
		// The server id is written into the shared UserData before the SDK login starts.
		userData.setServerId(serverId);
		this.loginListener = listener;
		BaseSdk.getInstance().login(mLoginCallBack);
	}

	@Override
	public void logout(Activity activity) {
		if(debug) Toast.makeText(activity, "注销账号", Toast.LENGTH_LONG).show();
		
	}

	@Override
	public void onDestroy(Activity activity) {
		
	}

	@Override
	public void onExit(Activity activity, OmnExitListener listener) {
		// Exit is reported as finished at once; a null listener throws NullPointerException here.
		listener.onFinished();
		
	}

	@Override
	public void onResume(Activity activity, OmnResumeListener listener) {
		listener.onFinished();
		if(debug) Toast.makeText(activity, "显示暂停页", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onStop(Activity activity) {

	}

	@Override
	public void showbar(Activity activity, boolean show) {
		if(debug)
			Toast.makeText(activity, show ? "显示" : "隐藏悬浮窗", Toast.LENGTH_LONG).show();
	}

	@Override
	public void switchAccount(Activity activity, OmnSwitchAccountListener listener) {
		// Reports 1 without calling BaseSdk.
		listener.onFinished(1);
		
	}

	@Override
	public void pay(Activity activity, PayData payData, String extraParam,
			OmnPayListener listener) {
		this.payData = payData;
		this.payListener = listener;
		PayInfo payInfo = new PayInfo();

		// The platform uid and ticket are read from the shared UserData, not from payData; the uid
		// is also reused as the app user id below.
		payInfo.setPlatUid(userData.getPlatUid());
		payInfo.setTicket(userData.getTicket());

		payInfo.setAppUserId(userData.getPlatUid());
		payInfo.setAppNickName(this.payData.getAppNickName());
		payInfo.setCustomTradeNum(this.payData.getCustomTradeNum());
		payInfo.setProductId(this.payData.getProductId());
		payInfo.setProductName(this.payData.getProductName());
		payInfo.setBody(this.payData.getBody());
		payInfo.setMoneyAmount(this.payData.getMoneyAmount());
		payInfo.setGoodsNum(this.payData.getGoodsNum());
		payInfo.setExchangeRate(this.payData.getExchangeRate());
		payInfo.setAppMoneyUnit(this.payData.getMoneyUnit());
		payInfo.setAppSubChannel(this.payData.getSubChannel());
		payInfo.setAppServerId(this.payData.getServerId());
		payInfo.setAppExt1(this.payData.getAppExt1());
		
		// PayCallbackAdapter reports through payListener, so that field must be set before this
		// call, as it is above.
		BaseSdk.getInstance().pay(payInfo, true, new PayCallbackAdapter(this));
	}

	@Override
	public void testThirdPay(Activity activity, PayData paramPayData,
			String paramString) {
		
	}
}
