// Stand-in for the secure-pay service's remote interface (outside code, not the real one).
package com.secure.payer.service;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Pays an order and answers the result text:
 * resultStatus={status};memo={text};result={the paid order, or empty}.
 */
public interface PayService extends IInterface {

	String pay(String orderInfo) throws RemoteException;

	void registerCallback(PayServiceCallback callback) throws RemoteException;

	void unregisterCallback(PayServiceCallback callback) throws RemoteException;
}
