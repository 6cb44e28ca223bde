package com.syvevan.alipay;

import com.secure.payer.service.PayServiceCallback;

/**
 * The payer's callback that the secure-pay service calls when a pay ends.
 */
class PayCallbackStub implements PayServiceCallback {

	final AlipayPayer payer;

	PayCallbackStub(AlipayPayer payer) {
		this.payer = payer;
	}

	@Override
	public void payEnd(boolean paid, String memo) {
		DialogUtil.debugLog(AlipayPayer.TAG, "payEnd " + paid + " " + memo);
	}
}
