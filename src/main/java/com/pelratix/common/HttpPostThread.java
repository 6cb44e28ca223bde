/*
 * Performs one HTTP POST of params to url on its own thread through PxyHttpUtils.doHttpPost with
 * UTF-8, then sends the handler a Message whose Bundle holds code, msg and response.
 */
package com.pelratix.common;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.pelratix.proxy.PxyHttpUtils;

import java.util.Map;

public class HttpPostThread extends Thread {
	private Handler handler;
	private Map params;
	private String url;
	
	public HttpPostThread(Handler handler,String url,Map params) {
		this.handler = handler;
		this.params = params;
		this.url = url;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void run() {
		String response = "";
		try {
			response = PxyHttpUtils.doHttpPost(url, params, "utf-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		Message message = this.handler.obtainMessage();			
		Bundle bundle = new Bundle();
		// An exception leaves response empty, so a failure and an empty reply both give code 0;
		// any non-empty body gives code 1.
		if(response== null|| "".equals(response)){
			bundle.putInt("code", 0);
			bundle.putString("msg", "连接服务器错误");
			bundle.putString("response", "");
			
		}else{
			bundle.putInt("code", 1);
			bundle.putString("msg", "服务器连接成功");
			bundle.putString("response" , response);
		}
		
		message.setData(bundle);
		this.handler.sendMessage(message);
	}
	
	
}
