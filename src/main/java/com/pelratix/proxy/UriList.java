/*
 * Holds relative endpoint paths for each channel's login, pay request and pay callback calls, and
 * turns a path into a full URL. getURL prefixes the path with a server base taken from a system
 * property, falling back to a built-in default, and picks the debug or live property by a static
 * flag.
 */
package com.pelratix.proxy;

/**
 * 此类中收集SDK访问的URI路径<br>
 * 
 */
public class UriList {
	/**
	 * Process-wide and unsynchronized: setDebug changes every later getURL call, but URLs already
	 * built, such as UpdateManager's fields, keep their old base.
	 */
	private static boolean debug = false;

	/** 华为 登陆验证 */
	public static final String HUAWEI_LOGIN = "/payment/sdk/huaweiLogin.do";
	/** 华为 支付回调 */
	public static final String HUAWEI_PAY_CALLBACK = "/payment/sdk/huaweiPayCallback.do";
	/** 华为 支付请求 */
	public static final String HUAWEI_PAY_REQUEST = "/payment/sdk/huaweiPay.do";
	/**
	 * These paths are relative; getURL is what makes them absolute.
	 */
	public static final String DPAY_REQUEST = "/payment/sdk/dpay.do";
	/** 百度账号登陆 */
	public static final String BAIDU_LOGIN = "/payment/sdk/baiduLogin.do";
	public static final String BAIDU_PAY_CALLBACK = "/payment/sdk/baiduPayCallback.do";
	public static final String BAIDU_PAY_REQUEST = "/payment/sdk/baiduPay.do";
	public static final String QIHOO_LOGIN = "/payment/sdk/qihooLogin.do";
	public static final String QIHOO_PAY_CALLBACK = "/payment/sdk/qihooPayCallback.do";
	public static final String QIHOO_PAY_REQUEST = "/payment/sdk/qihooPay.do";
	public static final String ND_LOGIN = "/payment/sdk/ndLogin.do";
	public static final String ND_PAY_CALLBACK = "/payment/sdk/ndpayCallback.do";
	public static final String ND_PAY_REQUEST = "/payment/sdk/ndpay.do";

	public static final String OPPO_LOGIN = "/payment/sdk/oppoLogin.do";
	public static final String OPPO_PAY_CALLBACK = "/payment/sdk/oppoPayCallback.do";
	public static final String OPPO_PAY_REQUEST = "/payment/sdk/oppoPay.do";

	public static final String UC_LOGIN = "/payment/sdk/UCLogin.do";
	public static final String UC_PAY_CALLBACK = "/payment/sdk/UCPayCallback.do";
	public static final String UC_PAY_REQUEST = "/payment/sdk/UCRequest.do";

	public static final String DK_LOGIN = "/payment/sdk/DKLogin.do";
	public static final String DK_PAY_CALLBACK = "/payment/sdk/DKPayCallback.do";
	public static final String DK_PAY_REQUEST = "/payment/sdk/DKRequest.do";

	public static final String MOPO_LOGIN = "/payment/sdk/mopoLogin.do";
	public static final String MOPO_PAY_CALLBACK = "/payment/sdk/mopoPayCallback.do";
	public static final String MOPO_PAY_REQUEST = "/payment/sdk/mopoRequest.do";
	
	public static final String WDJ_LOGIN = "/payment/sdk/wdjLogin.do";
	public static final String WDJ_PAY_CALLBACK = "/payment/sdk/wdjPayCallback.do";
	public static final String WDJ_PAY_REQUEST = "/payment/sdk/wdjRequest.do";
	
	public static final String LENOVO_LOGIN = "/payment/sdk/lenovoLogin.do";
	public static final String LENOVO_PAY_CALLBACK = "/payment/sdk/lenovoPayCallback.do";
	public static final String LENOVO_PAY_REQUEST = "/payment/sdk/lenovoPay.do";

	public static final String GFAN_LOGIN = "/payment/sdk/gfanLogin.do";
	public static final String GFAN_PAY_CALLBACK = "/payment/sdk/gfanPayCallback.do";
	public static final String GFAN_PAY_REQUEST = "/payment/sdk/gfanPayRequest.do";

	/**
	 * 根据不同的请求uri路径，获取HTTP(S）请求的目标URL
	 * 
	 * @param path
	 *            URI路径
	 * @return URL地址
	 */
	public static String getURL(String path) {
		// System.getProperty returns the default when the property is unset. The path is appended
		// unchanged, so it needs its leading slash: with the live property set to base B,
		// getURL("/payment/sdk/ndpay.do") returns B followed by that path.
		if (debug)
			return System.getProperty("pelratix.debugServer", "http://192.168.1.88:8080") + path;
		return System.getProperty("pelratix.liveServer", "http://203.0.113.10") + path;

	}

	/**
	 * Call before building URLs; UpdateManager calls getURL when it is constructed.
	 */
	public static void setDebug(boolean flag) {
		debug = flag;
	}

}
