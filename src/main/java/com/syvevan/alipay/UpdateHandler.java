package com.syvevan.alipay;

import android.os.Handler;
import android.os.Message;

class UpdateHandler extends Handler
{
  final ApkUpdater apkUpdater;

  UpdateHandler(ApkUpdater paramApkUpdater)
  {
    this.apkUpdater = paramApkUpdater;
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    try {
      switch (paramMessage.what)
      {
        case 2:
          this.apkUpdater.dismissProgress();

          String str = (String)paramMessage.obj;
          this.apkUpdater.showUpdateDialog(this.apkUpdater.activity, str);
          break;
        default:
          break;
      }
      super.handleMessage(paramMessage);
    } catch (Exception localException) {
      localException.printStackTrace();
    }
  }
}
