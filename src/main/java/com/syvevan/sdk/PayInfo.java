/*
 * Plain mutable bag of order, account, game and device strings shared by BaseSdk, LoginManager and
 * SyvevanActivity. BaseSdk fills game id, channel and the four device fields on init and on every
 * pay. LoginManager's handler stores the ticket after a successful login. SyvevanActivity reads
 * the uid, ext1, trade number, amount and product name to build its pay requests.
 */
package com.syvevan.sdk;

/**
 * 支付与账号信息：BaseSdk.init 填入游戏与手机信息，登录填入platUid，支付时由渠道填入订单信息
 */
public class PayInfo
{
	/**
	 * Shown as the user name on the pay screen and sent as uid in pay requests.
	 */
	private String platUid;
	/**
	 * Set from SDK_Info's ticket when the login handler receives code 1.
	 */
	private String ticket;
	private String appUserId;
	private String appNickName;
	/**
	 * Sent as customTradeNum in the pay params, through SyvevanActivity's other field.
	 */
	private String customTradeNum;
	private String productId;
	/**
	 * Shown as the goods info and in the order line, and sent as productName.
	 */
	private String productName;
	private String body;
	/**
	 * Parsed as an int and divided by 100 on the pay screen; e.g. "600" becomes 6, "650" also
	 * becomes 6, and a non-number becomes 0.
	 */
	private String moneyAmount;
	private String goodsNum;
	private String exchangeRate;
	private String appMoneyUnit;
	/**
	 * BaseSdk.init copies the subchannel here; the pay params send it as subChannel.
	 */
	private String appSubChannel;
	/**
	 * Filled from userData's server id at init and sent as serverId.
	 */
	private String appServerId;
	/**
	 * Sent as extension in the pay params.
	 */
	private String appExt1;
	/**
	 * BaseSdk.fillAppInfo sets channel, gameId and the four device fields below on init and on
	 * every pay.
	 */
	private String channel;
	private String gameId;
	private String mobile;
	private String imei;
	private String model;
	private String brand;

	public String getPlatUid()
	{
		return platUid;
	}

	public void setPlatUid(String platUid)
	{
		this.platUid = platUid;
	}

	public String getTicket()
	{
		return ticket;
	}

	public void setTicket(String ticket)
	{
		this.ticket = ticket;
	}

	public void setAppUserId(String appUserId)
	{
		this.appUserId = appUserId;
	}

	public String getAppNickName()
	{
		return appNickName;
	}

	public void setAppNickName(String appNickName)
	{
		this.appNickName = appNickName;
	}

	public String getCustomTradeNum()
	{
		return customTradeNum;
	}

	public void setCustomTradeNum(String customTradeNum)
	{
		this.customTradeNum = customTradeNum;
	}

	public String getProductId()
	{
		return productId;
	}

	public void setProductId(String productId)
	{
		this.productId = productId;
	}

	public String getProductName()
	{
		return productName;
	}

	public void setProductName(String productName)
	{
		this.productName = productName;
	}

	public String getBody()
	{
		return body;
	}

	public void setBody(String body)
	{
		this.body = body;
	}

	public String getMoneyAmount()
	{
		return moneyAmount;
	}

	public void setMoneyAmount(String moneyAmount)
	{
		this.moneyAmount = moneyAmount;
	}

	public String getGoodsNum()
	{
		return goodsNum;
	}

	public void setGoodsNum(String goodsNum)
	{
		this.goodsNum = goodsNum;
	}

	public String getExchangeRate()
	{
		return exchangeRate;
	}

	public void setExchangeRate(String exchangeRate)
	{
		this.exchangeRate = exchangeRate;
	}

	public String getAppMoneyUnit()
	{
		return appMoneyUnit;
	}

	public void setAppMoneyUnit(String appMoneyUnit)
	{
		this.appMoneyUnit = appMoneyUnit;
	}

	public String getAppSubChannel()
	{
		return appSubChannel;
	}

	public void setAppSubChannel(String appSubChannel)
	{
		this.appSubChannel = appSubChannel;
	}

	public String getAppServerId()
	{
		return appServerId;
	}

	public void setAppServerId(String appServerId)
	{
		this.appServerId = appServerId;
	}

	public String getAppExt1()
	{
		return appExt1;
	}

	public void setAppExt1(String appExt1)
	{
		this.appExt1 = appExt1;
	}

	public String getChannel()
	{
		return channel;
	}

	public void setChannel(String channel)
	{
		this.channel = channel;
	}

	public String getGameId()
	{
		return gameId;
	}

	public void setGameId(String gameId)
	{
		this.gameId = gameId;
	}

	public String getMobile()
	{
		return mobile;
	}

	public void setMobile(String mobile)
	{
		this.mobile = mobile;
	}

	public String getImei()
	{
		return imei;
	}

	public void setImei(String imei)
	{
		this.imei = imei;
	}

	public String getModel()
	{
		return model;
	}

	public void setModel(String model)
	{
		this.model = model;
	}

	public String getBrand()
	{
		return brand;
	}

	public void setBrand(String brand)
	{
		this.brand = brand;
	}
}
