/*
 * Does the background part of AlipayPayer.startPay. It waits for the service binder, registers the
 * callback, runs the blocking pay call, unregisters and unbinds. It then posts the result string
 * under the caller's what code to the handler, or the exception text if any step failed.
 */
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

  PayTask(AlipayPayer payer,String orderInfo, int messageWhat, Handler handler)
  {
    this.payer = payer;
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
        // Checking for null inside the lock means a notify that came earlier is not missed,
        // because payService is then already set and no wait happens.
        if (this.payer.payService == null) {
          this.payer.lock.wait();
        }
      }
      this.payer.payService.registerCallback(this.payer.callback);

      System.err.println("strOrderInfo:" + this.orderInfo);
      // Blocks this thread until the service returns its result text.
      String result = this.payer.payService.pay(this.orderInfo);

      DialogUtil.debugLog(AlipayPayer.TAG, "After Pay: " + result);
      this.payer.paying = false;
      this.payer.payService.unregisterCallback(this.payer.callback);

      this.payer.activity.getApplicationContext().unbindService(this.payer.serviceConnection);

      Message msg = new Message();
      msg.what = this.messageWhat;
      msg.obj = result;
      this.handler.sendMessage(msg);
    } catch (Exception e) {
      e.printStackTrace();

      Message msg = new Message();
      msg.what = this.messageWhat;
      // The exception text is posted under the same what, so the handler receives it as a result.
      // The paying flag and the binding are left as they were.
      msg.obj = e.toString();
      this.handler.sendMessage(msg);
    }
  }
}
