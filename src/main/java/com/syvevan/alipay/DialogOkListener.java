/*
 * On a dialog button click, calls SyvevanActivity.backActivity(); it keeps no state.
 */
package com.syvevan.alipay;

import android.content.DialogInterface;

import com.syvevan.sdk.SyvevanActivity;

class DialogOkListener
  implements DialogInterface.OnClickListener
{
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    SyvevanActivity.backActivity();
  }
}
