/*
 * Lists the payment SDK's server endpoints, each as a version number and a path, and joins a path
 * to one shared base address chosen at runtime. selectServer has to run before buildUrl, because
 * baseUrl starts out null and concatenation would then produce a URL that begins with the text
 * "null".
 */
package com.syvevan.sdk;

public enum ApiUrl {

	dj_Payswitch_Url(1,"/payment/sdk/switchPayWay.do"), query_order_url(1,"/payment/sdk/queryResult.do"),  //查询订单状态
	nonBank_Pay_Url(1,"/payment/sdk/nonBankcardPay.do"),  //无卡支付接口
	
	zfb_Pay_Url(1,"/payment/sdk/zhifubaoPay.do"), // 支付宝SDK支付    
	
	bang_Card_Url(1,"/payment/sdk/bindlist.do"), // 已绑定卡
	quick_Pay_Url(1,"/payment/sdk/fastPay.do"), // 快捷支付

	syvevan_auto_register(1,"/payment/sdk/hlQuickReg.do"), //自动注册
	syvevan_login(1,"/payment/sdk/hlLogin.do"), //登录
	syvevan_register(1,"/payment/sdk/hlRegister.do"),  //注册
	syvevan_reset(1,"/payment/sdk/hlUpdatePwd.do"),  //修改密码

	
	dynamic_payway(1,"/payment/sdk/findPayWays.do"), //动态支付方式
	
	game_notice(1,"/payment/sdk/gameNotice.do");    //游戏公告
	
	
	/**
	 * Shared by all constants and assigned by selectServer.
	 */
	static String baseUrl;  //当前使用的baseUrl

    public static String alipayUrl = "https://msp.alipay.com/x.htm";

    /**
     * Both server addresses can be overridden through JVM system properties; the second argument
     * is used when the property is absent.
     */
    static String testServerUrl = System.getProperty("syvevan.testServer", "http://203.0.113.1:9000"); // 测试环境  
	
	static String liveServerUrl = System.getProperty("syvevan.liveServer", "http://203.0.113.2"); // 生产环境
	
	private String path;
	private int version;
	
	ApiUrl(int version ,String path){
		this.path = path;
		this.version = version;
	}
	
	//选择Api 服务器
	public static void selectServer(boolean isTest){
		if(isTest){
			baseUrl = testServerUrl;
		}else{
			baseUrl = liveServerUrl;
		}
	}
	
	//构造url
	public String buildUrl(){
		// Both branches read the same static field, so the result is the same for every version,
		// and every constant here uses version 1.
		String baseUrl2 = baseUrl;		
		if(version==1){
			baseUrl2 = ApiUrl.baseUrl;
		}
		// Every built URL is printed to standard error before it is returned.
		System.err.println("Ip_URL["+baseUrl2+path+"]");
		return baseUrl2+path;
	}
}
