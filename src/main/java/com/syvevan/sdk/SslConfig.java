/*
 * Constructing this object installs SdkHostnameVerifier as the process-wide default, so every
 * HttpsURLConnection created afterwards uses that hostname check.
 */
package com.syvevan.sdk;

import android.content.Context;

import java.net.Proxy;

import javax.net.ssl.HttpsURLConnection;

//https的证书
public class SslConfig {

	//超时时间
	private int connectTimeout = 30000;
	private int readTimeout = 30000;

	//HTTP代理
	Proxy proxy = null;


	Context context;
	//构造函数
	public SslConfig(Context context){
		this.context = context;
		this.configureSsl();
	}
	//配置SSL
	private void configureSsl(){
		//验证域名
		HttpsURLConnection.setDefaultHostnameVerifier(new SdkHostnameVerifier(this));
	}
}
