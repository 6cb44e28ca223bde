/*
 * Reposts the pay request off the calling thread; an empty reply returns to the handler as code 0,
 * else thirdSdk pays with it.
 */
package com.pelratix.proxy;

import android.text.TextUtils;

class PayRetryRunnable implements Runnable {
	final PayHandler handler;
	
	PayRetryRunnable(PayHandler h){
		handler=h;
	}

	@Override
	public void run() {
		String platUid = handler.proxy.postPayRequest();
		if (TextUtils.isEmpty(platUid))
			handler.sendEmptyMessage(0);
		else
			handler.proxy.payWithUid(handler.proxy.activity, platUid);
	}

}
