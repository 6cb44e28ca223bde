package com.syvevan.alipay;

import android.content.DialogInterface;

class CancelClickListener
  implements DialogInterface.OnClickListener
{
  CancelClickListener(ApkUpdater paramApkUpdater)
  {
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
