package com.syvevan.alipay;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class InstallClickListener
  implements DialogInterface.OnClickListener
{
  private final String apkPath;
  private final Context context;

  InstallClickListener(ApkUpdater paramApkUpdater, String paramString, Context paramContext)
  {
    this.apkPath = paramString;
    this.context = paramContext;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt) {
    DialogUtil.chmod("644", this.apkPath);

    Intent localIntent = new Intent("android.intent.action.VIEW");
    localIntent.addFlags(268435456);
    localIntent.setDataAndType(Uri.parse("file://" + this.apkPath), "application/vnd.android.package-archive");

    this.context.startActivity(localIntent);
  }
}
