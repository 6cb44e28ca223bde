// Stand-in for the secure-pay service app (outside code, not the real one). It takes no money:
// every pay answers unpaid (status 6001) unless a test's own call to setPaid(true) says paid,
// and then the answer carries the order it was given, as a paid result does.
package com.secure.payer.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

public class SecurePayService extends Service {

	private static boolean paid = false;

	public static void setPaid(boolean value) {
		paid = value;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return new PayServiceStub() {
			private final List<PayServiceCallback> callbacks = new ArrayList<PayServiceCallback>();

			@Override
			public String pay(String orderInfo) {
				String memo = paid ? "" : "用户中途取消";
				for (PayServiceCallback callback : callbacks)
					callback.payEnd(paid, memo);
				return paid ? "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}"
						: "resultStatus={6001};memo={" + memo + "};result={}";
			}

			@Override
			public void registerCallback(PayServiceCallback callback) {
				callbacks.add(callback);
			}

			@Override
			public void unregisterCallback(PayServiceCallback callback) {
				callbacks.remove(callback);
			}
		};
	}
}
