package com.syvevan.alipay;

import android.os.Message;

import com.pelratix.proxy.PxyHttpUtils;
import com.syvevan.sdk.ApiUrl;

import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Posts the pay params to the secure-pay order path. The answer goes to PayResultHandler as
 * what 1, arg1 1 with the answer, or arg1 0 with the error.
 */
class BackgroundRunner implements Runnable {

	final PayManager manager;
	private final List<NameValuePair> params;

	BackgroundRunner(PayManager manager, List<NameValuePair> params) {
		this.manager = manager;
		this.params = params;
	}

	@Override
	public void run() {
		Message msg = manager.payHandler.obtainMessage(1);
		try {
			StringBuilder body = new StringBuilder();
			for (NameValuePair param : params) {
				String value = param.getValue() == null ? "" : param.getValue();
				body.append('&').append(param.getName()).append('=').append(URLEncoder.encode(value, "utf-8"));
			}
			msg.obj = PxyHttpUtils.doHttpPost(ApiUrl.zfb_Pay_Url.buildUrl(), body.substring(1), "utf-8");
			msg.arg1 = 1;
		} catch (Exception e) {
			e.printStackTrace();
			msg.obj = e.toString();
		}
		manager.payHandler.sendMessage(msg);
	}
}
