// Stand-in for the secure-pay service's binder stub (outside code, not the real one). It works
// in one process only: asInterface hands back the local object that the binder carries.
package com.secure.payer.service;

import android.os.Binder;
import android.os.IBinder;

public abstract class PayServiceStub extends Binder implements PayService {

	static final String DESCRIPTOR = "com.secure.payer.service.PayService";

	public PayServiceStub() {
		attachInterface(this, DESCRIPTOR);
	}

	public static PayService asInterface(IBinder binder) {
		return binder == null ? null : (PayService) binder.queryLocalInterface(DESCRIPTOR);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}
}
