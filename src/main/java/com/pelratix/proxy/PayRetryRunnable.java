package com.pelratix.proxy;

class PayRetryRunnable implements Runnable {
	final PayHandler handler;
	
	PayRetryRunnable(PayHandler h){
		handler=h;
	}

	@Override
	public void run() {
		String platUid2 = handler.proxy.postPayRequest();
		handler.proxy. payWithUid(handler.proxy.activity, platUid2);
	}

}
