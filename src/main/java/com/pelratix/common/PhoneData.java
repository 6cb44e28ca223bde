/*
 * Mutable holder for device identity strings. ThirdLoginCallback puts mobile, imei, model and
 * brand into its login verification request, and BaseSdk copies the same four fields into each
 * PayInfo it fills, so a field left null here is sent on as null there.
 */
package com.pelratix.common;

/**
 * Phone info collected by SdkProxy.init. Every field stays null until set.
 */
public class PhoneData
{
	private String imei;
	private String imsi;
	private String model;
	private String brand;
	private String mobile;
	private String macAddr;

	public String getBrand()
	{
		return brand;
	}

	public String getImei()
	{
		return imei;
	}

	public String getMobile()
	{
		return mobile;
	}

	public String getModel()
	{
		return model;
	}

	public void setBrand(String brand)
	{
		this.brand = brand;
	}

	public void setImei(String imei)
	{
		this.imei = imei;
	}

	public void setImsi(String imsi)
	{
		this.imsi = imsi;
	}

	public void setMacAddr(String macAddr)
	{
		this.macAddr = macAddr;
	}

	public void setMobile(String mobile)
	{
		this.mobile = mobile;
	}

	public void setModel(String model)
	{
		this.model = model;
	}
}
