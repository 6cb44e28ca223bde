/*
 * Mutable holder for one purchase order, filled through setters and read back through getters.
 * Every field is a String, including amounts, counts and rates, so any number formatting or
 * parsing is left to the code that fills or reads it. No field is checked, and each stays null
 * until its setter is called.
 */
package com.pelratix.common;

public class PayData
{
	private String appNickName; //游戏内角色名
	private String customTradeNum; //订单号
	private String productId; //商品ID
	private String productName; //商品名称
	/**
	 * Holds the amount as text; GameSdk.pay sets it to the game's mount times 100, so a mount of 6
	 * becomes "600".
	 */
	private String moneyAmount; //金额
	private String goodsNum; //商品数量
	/**
	 * GameSdk.pay sets this to "10", the same factor it divides the amount by to build the product
	 * name.
	 */
	private String exchangeRate; //兑换比率
	private String moneyUnit; //货币单位
	/**
	 * GameSdk.pay fills this with the channel read at login, not with a separate sub-channel
	 * value.
	 */
	private String subChannel; //子渠道号
	private String serverId; //服务器ID
    private String appExt1; //扩展字段1
    private String appName ;//游戏名称
    private String body ;

	public String getAppExt1()
	{
		return appExt1;
	}
	public String getAppName()
	{
		return appName;
	}
	public String getAppNickName()
	{
		return appNickName;
	}
	public String getBody()
	{
		return body;
	}
	public String getCustomTradeNum()
	{
		return customTradeNum;
	}
	public String getExchangeRate()
	{
		return exchangeRate;
	}
	public String getGoodsNum()
	{
		return goodsNum;
	}
	public String getMoneyAmount()
	{
		return moneyAmount;
	}
	public String getMoneyUnit()
	{
		return moneyUnit;
	}
	public String getProductId()
	{
		return productId;
	}
	public String getProductName()
	{
		return productName;
	}
	public String getServerId()
	{
		return serverId;
	}
	public String getSubChannel()
	{
		return subChannel;
	}
	public void setAppExt1(String appExt1)
	{
		this.appExt1 = appExt1;
	}
	public void setAppName(String appName)
	{
		this.appName = appName;
	}
	public void setAppNickName(String appNickName)
	{
		this.appNickName = appNickName;
	}
	public void setBody(String body)
	{
		this.body = body;
	}
	public void setCustomTradeNum(String customTradeNum)
	{
		this.customTradeNum = customTradeNum;
	}
	public void setExchangeRate(String exchangeRate)
	{
		this.exchangeRate = exchangeRate;
	}
	public void setGoodsNum(String goodsNum)
	{
		this.goodsNum = goodsNum;
	}
	public void setMoneyAmount(String moneyAmount)
	{
		this.moneyAmount = moneyAmount;
	}
	public void setMoneyUnit(String moneyUnit)
	{
		this.moneyUnit = moneyUnit;
	}
	public void setProductId(String productId)
	{
		this.productId = productId;
	}
	public void setProductName(String productName)
	{
		this.productName = productName;
	}
	public void setServerId(String serverId)
	{
		this.serverId = serverId;
	}
	public void setSubChannel(String subChannel)
	{
		this.subChannel = subChannel;
	}
}
