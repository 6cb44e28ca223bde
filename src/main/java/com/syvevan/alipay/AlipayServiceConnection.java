package com.syvevan.alipay;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class AlipayServiceConnection
  implements ServiceConnection
{
  final AlipayPayer payer;

  AlipayServiceConnection(AlipayPayer paramAlipayPayer)
  {
    this.payer = paramAlipayPayer;
  }

  @Override
  public void onServiceConnected(ComponentName paramComponentName, IBinder paramIBinder)
  {
    synchronized (this.payer.lock) {
      this.payer.payService = com.secure.payer.service.PayServiceStub.asInterface(paramIBinder);
      this.payer.lock.notify();
    }
  }

  @Override
  public void onServiceDisconnected(ComponentName paramComponentName)
  {
    this.payer.payService = null;
  }
}
