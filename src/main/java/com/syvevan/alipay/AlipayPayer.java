/*
 * Runs a payment against a bound payment service. startPay sets the paying flag, binds the service
 * if no binder is held yet, and runs PayTask on a new thread. AlipayServiceConnection fills
 * payService and notifies lock, while PayTask waits on lock, pays, clears paying and posts the
 * result to the given handler.
 */
package com.syvevan.alipay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;

public class AlipayPayer
{
  static String TAG = "MobileSecurePayer";
  /**
   * Monitor shared by AlipayServiceConnection and PayTask for the bind handshake.
   */
  Integer lock = Integer.valueOf(0);
  com.secure.payer.service.PayService payService = null;
  /**
   * Cleared by PayTask once the service's pay call has returned.
   */
  boolean paying = false;

  Activity activity = null;

  ServiceConnection serviceConnection = new AlipayServiceConnection(this);
  com.secure.payer.service.PayServiceCallback callback = new PayCallbackStub(this);

  public boolean startPay(String orderInfo, Handler handler, int messageWhat, Activity activity)
  {
    if (this.paying)
    {
      // A second call on this payer while one is in flight returns false and starts nothing.
      return false;
    }

    this.paying = true;
    this.activity = activity;

    if (this.payService == null) {
      this.activity.getApplicationContext().bindService(new Intent("com.alipay.android.app.IAlixPay").setPackage(ApkUpdater.SERVICE_PACKAGE), this.serviceConnection, Context.BIND_AUTO_CREATE);
    }

    new Thread(new PayTask(this, orderInfo, messageWhat, handler)).start();
    return true;
  }
}
