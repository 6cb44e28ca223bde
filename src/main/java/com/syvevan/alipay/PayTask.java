package com.syvevan.alipay;

import android.os.Handler;
import android.os.Message;

class PayTask
  implements Runnable
{
  final AlipayPayer payer;
  private final String orderInfo;
  private final int messageWhat;
  private final Handler handler;

  PayTask(AlipayPayer paramAlipayPayer,String orderInfo, int messageWhat, Handler handler)
  {
    this.payer = paramAlipayPayer;
    this.orderInfo = orderInfo;
    this.messageWhat = messageWhat;
    this.handler = handler;
  }

  @Override
  public void run() {
    try {
      // wait until the pay service is bound
      synchronized (this.payer.lock)
      {
        if (this.payer.payService == null) {
          this.payer.lock.wait();
        }
      }
      this.payer.payService.registerCallback(this.payer.callback);

      System.err.println("strOrderInfo:" + this.orderInfo);
      String str = this.payer.payService.pay(this.orderInfo);

      DialogUtil.debugLog(AlipayPayer.TAG, "After Pay: " + str);
      this.payer.paying = false;
      this.payer.payService.unregisterCallback(this.payer.callback);

      this.payer.activity.getApplicationContext().unbindService(this.payer.serviceConnection);

      Message localMessage = new Message();
      localMessage.what = this.messageWhat;
      localMessage.obj = str;
      this.handler.sendMessage(localMessage);
    } catch (Exception localException) {
      localException.printStackTrace();

      Message localMessage = new Message();
      localMessage.what = this.messageWhat;
      localMessage.obj = localException.toString();
      this.handler.sendMessage(localMessage);
    }
  }
}
