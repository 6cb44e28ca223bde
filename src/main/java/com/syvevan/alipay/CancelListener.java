/*
 * When a dialog is cancelled, passes a back-key code with a null event to the stored activity's
 * onKeyDown.
 */
package com.syvevan.alipay;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

public class CancelListener
  implements DialogInterface.OnCancelListener
{
  Activity activity;

  CancelListener(Activity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    this.activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
  }
}
