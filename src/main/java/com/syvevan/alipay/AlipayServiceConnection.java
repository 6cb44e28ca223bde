/*
 * Turns the bound binder into the PayService interface and wakes PayTask, which waits on the
 * payer's lock until payService is set.
 */
package com.syvevan.alipay;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class AlipayServiceConnection
  implements ServiceConnection
{
  final AlipayPayer payer;

  AlipayServiceConnection(AlipayPayer payer)
  {
    this.payer = payer;
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder service)
  {
    synchronized (this.payer.lock) {
      this.payer.payService = com.secure.payer.service.PayServiceStub.asInterface(service);
      // notify is called under the same lock PayTask waits on, and only after payService is
      // assigned.
      this.payer.lock.notify();
    }
  }

  @Override
  public void onServiceDisconnected(ComponentName name)
  {
    // Clears the binder so that the next startPay binds again.
    this.payer.payService = null;
  }
}
