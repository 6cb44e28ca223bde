/*
 * Close button: claims the activity's registered callback, reports code 3 with the quick-pay
 * label, then finishes the activity.
 */
package com.syvevan.sdk;

import android.view.View;

class WebCloseClickListener
  implements View.OnClickListener
{
  final WebActivity activity;

  WebCloseClickListener(WebActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View v) {
    CallbackRegistry.take(activity.callbackId).onFinished(3, "快捷支付");
    activity.finish();
  }
}
