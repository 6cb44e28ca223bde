/*
 * On click, makes the APK file readable with chmod 644 and opens the system package installer on
 * it, through an ACTION_VIEW intent with the APK MIME type.
 */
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

  InstallClickListener(ApkUpdater updater, String apkPath, Context context)
  {
    this.apkPath = apkPath;
    this.context = context;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    DialogUtil.chmod("644", this.apkPath);

    Intent intent = new Intent(Intent.ACTION_VIEW);
    // NEW_TASK is required when startActivity is called on a Context that is not an Activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.setDataAndType(Uri.parse("file://" + this.apkPath), "application/vnd.android.package-archive");

    this.context.startActivity(intent);
  }
}
