/*
 * Handles messages for ApkUpdater on the handler's thread. For what 2 it closes the updater's
 * progress dialog and shows the update dialog for the package name in msg.obj. Exceptions are
 * printed rather than thrown.
 */
package com.syvevan.alipay;

import android.os.Handler;
import android.os.Message;

class UpdateHandler extends Handler
{
  final ApkUpdater apkUpdater;

  UpdateHandler(ApkUpdater apkUpdater)
  {
    this.apkUpdater = apkUpdater;
  }

  @Override
  public void handleMessage(Message msg)
  {
    try {
      switch (msg.what)
      {
        case 2:
          this.apkUpdater.dismissProgress();

          // msg.obj must be a String; PackageInfoTask posts the package name under what 2.
          String str = (String)msg.obj;
          this.apkUpdater.showUpdateDialog(this.apkUpdater.activity, str);
          break;
        default:
          break;
      }
      super.handleMessage(msg);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
