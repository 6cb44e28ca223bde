package com.syvevan.alipay;

import android.content.pm.PackageInfo;
import android.os.Message;

class PackageInfoTask
  implements Runnable
{
  final ApkUpdater updater;
  private final String packageName;

  PackageInfoTask(ApkUpdater paramApkUpdater, String paramString)
  {
    this.updater = paramApkUpdater;
    this.packageName = paramString;
  }

  @Override
  public void run() {
    PackageInfo localPackageInfo = ApkUpdater.getPackageInfo(this.updater.activity, this.packageName);
    String str = this.updater.getApkPath(localPackageInfo);
    if (str != null) {
      this.updater.showInstallDialog(this.updater.activity, str, this.packageName);
    }
    Message localMessage = new Message();
    localMessage.what = 2;
    localMessage.obj = this.packageName;
    this.updater.handler.sendMessage(localMessage);
  }
}
