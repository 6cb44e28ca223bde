/*
 * Receives the pay request result: code 0 reports failure to the pay listener; otherwise
 * shouldRetryPay chooses between initAndPay and posting the request again on a new thread.
 */
package com.pelratix.proxy;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

class PayHandler extends Handler {
 final SdkProxy proxy;
	PayHandler(SdkProxy sdkProxy) {
		proxy=sdkProxy;
	}

	@Override
	public void handleMessage(Message msg) {
		Bundle bundle = msg.getData();
		int code = bundle.getInt("code");
		String errMsg = bundle.getString("msg");
		if (code == 0) {
			Log.i("SdkProxy", "向服务器发送支付请求出错");
			proxy.payListener.onFinished(0, "向服务器发送支付请求出错");
		} else {
			if (proxy.shouldRetryPay(errMsg))
				proxy.initAndPay(proxy.activity);
			else {
				new Thread(new PayRetryRunnable(this)).start();
			}
		}
	}
}
