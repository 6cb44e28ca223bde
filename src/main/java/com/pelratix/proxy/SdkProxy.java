/*
 * Single shared entry point that loads a channel's IThirdSdk implementation by reflection and
 * forwards lifecycle, login and pay calls to it, keeping the state those flows share. init must
 * succeed first: it reads the asset config, collects device data, creates thirdSdk, fills sdkData
 * and starts an UpdateManager check. login hands loginResultListener, a ThirdLoginCallback, to the
 * SDK, and LoginHandler later writes reply fields into userData. pay stores activity, payData and
 * listener, then starts a PayRequestTask reporting to PayHandler, which calls back into
 * shouldRetryPay, initAndPay or, via PayRetryRunnable, postPayRequest and payWithUid.
 */
package com.pelratix.proxy;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.pelratix.common.IThirdSdk;
import com.pelratix.common.LoginResultListener;
import com.pelratix.common.OmnExitListener;
import com.pelratix.common.OmnInitListener;
import com.pelratix.common.OmnLoginListener;
import com.pelratix.common.OmnPayListener;
import com.pelratix.common.OmnResumeListener;
import com.pelratix.common.OmnSwitchAccountListener;
import com.pelratix.common.PayData;
import com.pelratix.common.PhoneData;
import com.pelratix.common.SdkData;
import com.pelratix.common.UserData;
import com.pelratix.proxy.payWay.PayRequestTask;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.json.JSONObject;

/**
 * Represents Agent to delegate method call to SDK.<br>
 * {@link SdkProxy#getSdk()} On the sdk object, you can delegate method call to
 * chosen sdk.
 * 
 */
public class SdkProxy {

	public static final String version = "1";
	/**
	 * Holds the activity of the latest pay or fixedPay call; PayHandler and PayRetryRunnable read
	 * it when the result arrives.
	 */
	Activity activity;
	private final String tag = "SdkProxy";
	private static SdkProxy instance = new SdkProxy();
	/**
	 * This and payListener are replaced by each login or pay call, so overlapping calls report to
	 * the newest listener.
	 */
	OmnLoginListener loginListener;
	OmnPayListener payListener;
	/**
	 * Null until init creates it; the forwarding methods call it directly, so they need a
	 * successful init first.
	 */
	private IThirdSdk thirdSdk = null;
	SdkData sdkData = new SdkData();
	/**
	 * Null until pay or fixedPay sets it; postPayRequest, initAndPay and payWithUid read it.
	 */
	private PayData payData = null;
	UserData userData = new UserData();
	PhoneData phoneData = new PhoneData();
	/**
	 * Passed to the SDK as its login callback; it reaches back to this object, where LoginHandler
	 * stores the user fields.
	 */
	private LoginResultListener loginResultListener = new ThirdLoginCallback(this);
	/**
	 * Built during static initialization, so it binds to the Looper of the thread that first uses
	 * SdkProxy, and that thread must have one.
	 */
	private final Handler payHandler = new PayHandler(this);

	private SdkProxy() {

	}

	/**
	 * Loads the class and calls its no-arg constructor; missing classes and instantiation or
	 * access failures are printed and yield null, which init checks.
	 */
	private IThirdSdk createSdk(String className) {
		Class<?> cls = null;
		IThirdSdk sdk = null;
		try {
			cls = Class.forName(className);
			sdk = (IThirdSdk) cls.newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
			sdk = null;
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			sdk = null;
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			sdk = null;
		}
		return sdk;
	}

	/**
	 * Blocking POST of version, device, game, channel, user and order fields to sdkData's pay
	 * request URL in UTF-8; an exception from the post leaves the empty string, which
	 * PayRetryRunnable treats as failure. payData must already be set.
	 */
	final String postPayRequest() {
		String response = "";
		Map<String, String> params = new HashMap<String, String>();
		// common params
		params.put("ver", version);
		params.put("mobile", phoneData.getMobile());
		params.put("imei", phoneData.getImei());
		params.put("model", phoneData.getModel());
		params.put("brand", phoneData.getBrand());
		params.put("gameId", sdkData.getGameId());

		// 平台id
		params.put("uid", getUserData().getPlatUid());
		// 游戏角色名称
		params.put("nickName", payData.getAppNickName());

		params.put("channel", sdkData.getChannel());
		params.put("subChannel", sdkData.getSubChannel());
		// 商品ID
		params.put("goodsId", payData.getProductId());
		// 商品名称
		params.put("goodsName", payData.getProductName());
		// 商品数量
		params.put("goodsNum", payData.getGoodsNum());
		// 商品金额
		params.put("price", payData.getMoneyAmount());
		// 区服
		params.put("serverId", userData.getServerId());
		// 自定义交易号
		String customTradeNum = payData.getCustomTradeNum();
		// Null optional values are sent as empty strings; goodsNum is put again below, so its
		// final value follows that rule.
		if (customTradeNum == null)
			params.put("customTradeNum", "");
		else
			params.put("customTradeNum", customTradeNum);
		// 商品数量
		String goodsNum = payData.getGoodsNum();
		if (goodsNum == null)
			params.put("goodsNum", "");
		else
			params.put("goodsNum", goodsNum);
		// 扩展信息
		String extension = payData.getAppExt1();
		if (extension == null)
			params.put("extension", "");
		else
			params.put("extension", extension);

		try {
			response = PxyHttpUtils.doHttpPost(sdkData.getPayRequestUrl(),
					params, "utf-8");
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * Pays through a new instance of the channel-100 class rather than thirdSdk: it is created,
	 * initialised with a null listener, then paid with the platform uid already in userData.
	 */
	final void initAndPay(Activity activity) {
		String uid = getUserData().getPlatUid(); // get first platUid

		IThirdSdk sdk = createSdk(SdkChannel.hlsdk.getClassName());
		sdk.init(activity, null);
		sdk.pay(activity, payData, uid, payListener);
	}

	/**
	 * Uses the SDK from init and the uid returned by postPayRequest.
	 */
	final void payWithUid(Activity activity, String uid) {
		thirdSdk.pay(activity, payData, uid, payListener);
	}

	/**
	 * Picks PayHandler's branch: true, leading to initAndPay, when the configured channel is "100"
	 * or the message is "true" ignoring case; false leads to a repost. Example: channel "105" with
	 * message "TRUE" gives true. A null message throws unless the channel test already returned.
	 */
	final boolean shouldRetryPay(String errMsg) {
		if (sdkData.getChannel().equals(String.valueOf(100)))
			return true;
		if (errMsg.equalsIgnoreCase("true"))
			return true;
		return false;
	}

	private void collectMacAddress(Activity activity) {
		WifiManager wifiManager = (WifiManager) activity
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		String macAddr = wifiInfo.getMacAddress();
		phoneData.setMacAddr(macAddr);
	}

	/**
	 * Case-insensitive match on "true" that accepts null; absent or other values count as false,
	 * so LANDSCAPE and DEBUG default to false.
	 */
	private boolean isTrue(String value) {
		return value != null && "true".equalsIgnoreCase(value);
	}

	/**
	 * Copies device id, subscriber id, line number, model and brand into phoneData; the telephony
	 * values may be null, and postPayRequest sends all but the subscriber id.
	 */
	private void collectPhoneInfo(Activity activity) {
		TelephonyManager tm = (TelephonyManager) activity
				.getSystemService(Context.TELEPHONY_SERVICE);
		String imei = tm.getDeviceId();
		String imsi = tm.getSubscriberId();
		String mtype = android.os.Build.MODEL;
		String mBrand = android.os.Build.BRAND;

		String mobile = tm.getLine1Number();

		phoneData.setImei(imei);
		phoneData.setImsi(imsi);
		phoneData.setModel(mtype);
		phoneData.setBrand(mBrand);
		phoneData.setMobile(mobile);
	}

	public static SdkProxy getInstance() {
		return instance;
	}

	/**
	 * 发起支付请求
	 * 
	 * @param activity
	 *            activity for pay with.
	 * @param payData
	 *            data about pay.
	 * @param payListener
	 *            listener about pay status.
	 */
	public void fixedPay(Activity activity, PayData payData,
			OmnPayListener payListener) {
		// Behaves like pay: the fields are set before the task starts because the result handlers
		// read them afterwards.
		this.activity = activity;
		this.payData = payData;
		this.payListener = payListener;
		PayRequestTask task = new PayRequestTask(payHandler,
				this.getUserData().getPlatUid(), this.sdkData.getChannel(),
				this.sdkData.getGameId());
		task.start();
	}

	public PhoneData getPhoneData() {
		return phoneData;
	}

	/**
	 * get sdk object in current SdkProxy object.
	 */
	public IThirdSdk getSdk() {
		return thirdSdk;
	}

	/**
	 * 取得sdk数据
	 */
	public SdkData getSdkData() {
		return sdkData;
	}

	public UserData getUserData() {
		return userData;
	}

	/**
	 * 初始化SDK
	 * 
	 * @param activity
	 *            用于初始化SDK的Activity。
	 * @param initListener
	 *            初始化的监听函数
	 */
	public void init(final Activity activity,
			final OmnInitListener initListener) {
		// Config values stay in locals and reach sdkData only after the SDK object exists, so any
		// early return leaves sdkData unchanged.
		String gameId;
		String gameKey;
		String channel;
		String subChannel;
		boolean landscape;
		boolean debug;
		JSONObject customParams;
		try {
			// 读取配置
			AssetManager assetManager = activity.getAssets();
			// GAMEID, GAMEKEY, CHANNEL and SUB_CHANNEL are required; PARAM is optional JSON text.
			InputStream is = assetManager
					.open("shzy_config.properties");
			Properties pp = new Properties();
			pp.load(is);
			is.close();
			gameId = pp.getProperty("GAMEID");
			gameKey = pp.getProperty("GAMEKEY");
			channel = pp.getProperty("CHANNEL");
			subChannel = pp.getProperty("SUB_CHANNEL");
			landscape = isTrue(pp.getProperty("LANDSCAPE"));
			debug = isTrue(pp.getProperty("DEBUG"));

			String params = pp.getProperty("PARAM");
			// Each missing or empty required key shows a toast and returns before thirdSdk is
			// touched; an empty PARAM gives an empty JSONObject, while malformed PARAM lands in
			// the catch below.
			if (TextUtils.isEmpty(gameId)) {
				Toast.makeText(activity, "缺少参数GameID", Toast.LENGTH_SHORT).show();
				return;
			} else if (TextUtils.isEmpty(gameKey)) {
				Toast.makeText(activity, "缺少参数GameKey", Toast.LENGTH_SHORT).show();
				return;
			} else if (TextUtils.isEmpty(channel)) {
				Toast.makeText(activity, "缺少参数channel", Toast.LENGTH_SHORT).show();
				return;
			} else if (TextUtils.isEmpty(subChannel)) {
				Toast.makeText(activity, "缺少参数subChannel", Toast.LENGTH_SHORT)
						.show();
				return;
			} else if (TextUtils.isEmpty(params))
				customParams = new JSONObject();
			else
				customParams = new JSONObject(params);

		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(activity, "获取参数失败", Toast.LENGTH_SHORT).show();
			return;
		}
		// Device data is read before the channel is checked, so it is collected even when no SDK
		// gets created.
		collectPhoneInfo(activity);
		collectMacAddress(activity);
		// 创建SDK对象
		switch (Integer.parseInt(channel)) {
		// CHANNEL is parsed outside the try block, so a non-numeric value throws
		// NumberFormatException out of init. Example: "105" selects the hwsdk class; ids with no
		// case, such as 101 and 104, reach default.
		case 100:
			this.thirdSdk = createSdk(SdkChannel.hlsdk.getClassName());
			break;
		case 102:
			this.thirdSdk = createSdk(SdkChannel.ndsdk.getClassName());
			break;
		case 103:
			this.thirdSdk = createSdk(SdkChannel.qhsdk.getClassName());
			break;
		case 105:
			this.thirdSdk = createSdk(SdkChannel.hwsdk.getClassName());
			break;
		case 106:
			this.thirdSdk = createSdk(SdkChannel.lxsdk.getClassName());
			break;
		case 107:
			this.thirdSdk = createSdk(SdkChannel.opsdk.getClassName());
			break;
		case 108:
			this.thirdSdk = createSdk(SdkChannel.bdsdk.getClassName());
			break;
		case 109:
			this.thirdSdk = createSdk(SdkChannel.xiaomisdk.getClassName());
			break;
		case 110:
			this.thirdSdk = createSdk(SdkChannel.Gfansdk.getClassName());
			break;
		case 111:
			this.thirdSdk = createSdk(SdkChannel.downjoysdk.getClassName());
			break;
		case 112:
			this.thirdSdk = createSdk(SdkChannel.Uucsdk.getClassName());
			break;
		case 113:
			this.thirdSdk = createSdk(SdkChannel.Ucsdk.getClassName());
			break;
		case 114:
			this.thirdSdk = createSdk(SdkChannel.Dksdk.getClassName());
			break;
		case 115:
			this.thirdSdk = createSdk(SdkChannel.Moposdk.getClassName());
			break;
		case 116:
			this.thirdSdk = createSdk(SdkChannel.wdjsdk.getClassName());
			break;
		default:
			Toast.makeText(activity, "暂不支持该渠道", Toast.LENGTH_SHORT).show();
			break;
		}
		// Only the switch assigns thirdSdk, so a repeat init with an unsupported channel keeps the
		// earlier SDK and passes this check.
		if (this.thirdSdk == null) {
			Toast.makeText(activity, "获取渠道[" + channel + "]SDK失败", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		// 复制SDKData
		sdkData.setGameId(gameId);
		sdkData.setChannel(channel);
		sdkData.setSubChannel(subChannel);
		sdkData.setLandScape(landscape);
		sdkData.setDebug(debug);
		sdkData.setParams(customParams);
		sdkData.setGameKey(gameKey);
		// initSDK runs after sdkData is filled; the SDK's init with the listener is left to
		// UpdateManager.skipUpdate.
		this.thirdSdk.initSDK();
		// 检查更新
		UpdateManager updateManager = new UpdateManager(activity, initListener);
		updateManager.startUpdateCheck(channel, subChannel, gameId);
	}

	/**
	 * 登陆SDK
	 * 
	 * @param serverId
	 *            此次登择对应的区服id
	 */
	public void login(final Activity activity, String serverId,
			OmnLoginListener loginListener) {
		// Listener and server id are stored first because LoginHandler and postPayRequest read
		// them later.
		this.loginListener = loginListener;
		userData.setServerId(serverId);
		this.thirdSdk.login(activity, serverId, "", loginResultListener);
	}

	/**
	 * logout from sdk.<br>
	 * this method operate on third sdk.
	 */
	public void logout(final Activity activity) {
		// This and the other forwarding methods below require thirdSdk from a successful init.
		this.thirdSdk.logout(activity);
	}

	public void onDestroy(final Activity activity) {
		this.thirdSdk.onDestroy(activity);
	}

	/**
	 * 游戏退出时调用的函数。游戏调用该函数后，才能去判断显示游戏界面的退出？还是SDK的退出界面？
	 * 
	 * @param activity
	 *            SdkProxy所在的Activity
	 * @param exitListener
	 *            退出结果的接口
	 */
	public void onExit(final Activity activity, OmnExitListener exitListener) {
		this.thirdSdk.onExit(activity, exitListener);
	}

	/**
	 * 游戏切换回到SdkProxy activity时调用此函数.
	 * 
	 * @param activity
	 *            SdkProxy所在的Activity
	 * @param onlineStateListener
	 *            onlineStateListener 对象
	 */
	public void onResume(final Activity activity,
			OmnResumeListener onlineStateListener) {
		this.thirdSdk.onResume(activity, onlineStateListener);
	}

	public void onStop(final Activity activity) {
		this.thirdSdk.onStop(activity);
	}

	/**
	 * <h5>Implement detail:</h5> 1. call pay server's function<br>
	 * 2. call third sdk's buy method
	 * 
	 * @param activity
	 *            调用该函数的activity
	 * @param payListener
	 *            充值结果的侦听接口
	 */
	public void pay(final Activity activity, PayData payData,
			OmnPayListener payListener) {
		// A second pay before the first result arrives replaces these fields, so both results
		// reach the newest listener and payData.
		this.activity = activity;
		this.payData = payData;
		this.payListener = payListener;
		// payHandler expects an int code and a msg string in the bundle of each message it
		// receives.
		PayRequestTask task = new PayRequestTask(payHandler,
				this.getUserData().getPlatUid(), this.sdkData.getChannel(),
				this.sdkData.getGameId());
		task.start();
	}

	public void showbar(final Activity activity, boolean show) {
		this.thirdSdk.showbar(activity, show);
	}

	public void switchAccount(final Activity activity,
			OmnSwitchAccountListener switchAccountListener) {
		this.thirdSdk.switchAccount(activity, switchAccountListener);
	}

	public void testThirdPay(final Activity activity) {
		// Posts on the calling thread and passes the reply, possibly empty, with payData, which is
		// null until pay has run.
		thirdSdk.testThirdPay(activity, payData, postPayRequest());
	}
}
