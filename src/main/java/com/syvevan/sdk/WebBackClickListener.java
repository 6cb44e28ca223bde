/*
 * Back button for the web page: it steps back through the WebView history, and only when no
 * history remains does it claim the payment callback, report code 3 and close the activity.
 */
package com.syvevan.sdk;

import android.view.View;
import android.webkit.WebView;

class WebBackClickListener
  implements View.OnClickListener
{
  final WebActivity activity;
  private final WebView webView;

  WebBackClickListener(WebActivity activity, WebView webView)
  {
    this.activity = activity;
    this.webView = webView;
  }

  public void onClick(View v) {
    if (webView.canGoBack())
      webView.goBack();
    else {
      CallbackRegistry.take(activity.callbackId).onFinished(3, "快捷支付");
      activity.finish();
    }
  }
}
