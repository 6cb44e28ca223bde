/*
 * Looks up package info for a package name through ApkUpdater and shows the install dialog when an
 * APK path is found. It then posts message what 2 with the package name to updater.handler.
 */
package com.syvevan.alipay;

import android.content.pm.PackageInfo;
import android.os.Message;

class PackageInfoTask
  implements Runnable
{
  final ApkUpdater updater;
  private final String packageName;

  PackageInfoTask(ApkUpdater updater, String packageName)
  {
    this.updater = updater;
    this.packageName = packageName;
  }

  @Override
  public void run() {
    PackageInfo info = ApkUpdater.getPackageInfo(this.updater.activity, this.packageName);
    String str = this.updater.getApkPath(info);
    // A null path skips only the install dialog; the message below is sent either way.
    if (str != null) {
      this.updater.showInstallDialog(this.updater.activity, str, this.packageName);
    }
    Message msg = new Message();
    msg.what = 2;
    msg.obj = this.packageName;
    this.updater.handler.sendMessage(msg);
  }
}
