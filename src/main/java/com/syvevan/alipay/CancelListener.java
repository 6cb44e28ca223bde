package com.syvevan.alipay;

import android.app.Activity;
import android.content.DialogInterface;

public class CancelListener
  implements DialogInterface.OnCancelListener
{
  Activity activity;

  CancelListener(Activity paramActivity)
  {
    this.activity = paramActivity;
  }

  @Override
  public void onCancel(DialogInterface paramDialogInterface) {
    this.activity.onKeyDown(4, null);
  }
}
