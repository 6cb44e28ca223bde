/*
 * Pairs each channel with a numeric id and the class name SdkProxy instantiates by reflection for
 * it.
 */
package com.pelratix.proxy;

/**
 * 渠道
 * 
 */
public enum SdkChannel {
	hlsdk(100, "com.fennoto.plugin.HLSdk"), 
	
	djsdk(101, "com.fennoto.plugin.DpaySdk"),
	ndsdk(102, "com.fennoto.plugin.NDSdk"),
	// 360
	qhsdk(103, "com.fennoto.plugin.QihooSdk"), 
	mzsdk(104, "com.fennoto.plugin.MeizuSdk"),
	//华为
	hwsdk(105, "com.fennoto.plugin.HuaweiSdk"),
	//联想
	lxsdk(106, "com.fennoto.plugin.LenovoSdk"),
	//OPPO
	opsdk(107, "com.fennoto.plugin.OppoSdk"),
	//百度
	bdsdk(108, "com.fennoto.plugin.BaiDuSdk"),
	//小米
	xiaomisdk(109, "com.fennoto.plugin.XiaomiSdk"),
	//机锋
	Gfansdk(110, "com.fennoto.plugin.GfanSdk"),
	//当乐
	downjoysdk(111, "com.fennoto.plugin.DownjoySdk"),
	//UUC
	Uucsdk(112, "com.fennoto.plugin.UucSdk"),
	//UC
	Ucsdk(113, "com.fennoto.plugin.UcSdk"),
	Dksdk(114, "com.fennoto.plugin.DkSdk"),
	//摩坡
	Moposdk(115, "com.fennoto.plugin.MopoSdk"),
	//豌豆荚
	wdjsdk(116, "com.fennoto.plugin.WdjSdk");


	/**
	 * SdkProxy.init maps the configured channel number to a constant in its own switch, so keep
	 * these ids in step with its cases.
	 */
	private int channelId;
	private String className;

	private SdkChannel(int id, String className) {
		this.channelId = id;
		this.className = className;
	}

	/**
	 * 
	 * @return 该渠道的类名
	 */
	public String getClassName() {
		// createSdk loads this name with Class.forName and newInstance, so the class needs an
		// accessible no-arg constructor.
		return className;
	}
}
