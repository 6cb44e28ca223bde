/*
 * Dialog click listener whose constructor and onClick both do nothing; the updater argument is not
 * kept.
 */
package com.syvevan.alipay;

import android.content.DialogInterface;

class CancelClickListener
  implements DialogInterface.OnClickListener
{
  CancelClickListener(ApkUpdater updater)
  {
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
  }
}
