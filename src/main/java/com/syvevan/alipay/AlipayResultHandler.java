/*
 * Handles the payment result that PayTask posts on the handler's thread. For what 1 it closes the
 * progress dialog, cuts the status out of the result text and checks the signature with
 * SignChecker. It then shows a dialog and reports 1 (status 9000) or 0 (any other status) to
 * BaseSdk's pay callback. A failed signature check shows an alert and reports nothing.
 */
package com.syvevan.alipay;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.syvevan.hl.BaseSdk;
import com.syvevan.sdk.ResUtil;

class AlipayResultHandler extends Handler
{
  final PayManager manager;

  AlipayResultHandler(PayManager manager)
  {
    this.manager = manager;
  }

  @Override
  public void handleMessage(Message msg)
  {
    try {
      // msg.obj is either the service's result string or, when PayTask failed, the exception text.
      String result = (String)msg.obj;
      Log.e("lumo", result);
      switch (msg.what)
      {
        case 1:
          this.manager.dismissProgress();

          String statusPrefix = "{resultStatus=";
          String memoMarker = "};memo=";
          try
          {
            // the status code sits between "resultStatus={" and "};memo="
            int start = result.indexOf("resultStatus=");
            // Example: for "resultStatus={9000};memo=..." indexOf gives 0 and adding the 14
            // characters of statusPrefix gives 14, the first digit; end is 18, so status is
            // "9000".
            start += statusPrefix.length();
            int end = result.indexOf(memoMarker);
            String status = result.substring(start, end);
            SignChecker signChecker = new SignChecker(result);
            if (signChecker.verify() == SignChecker.RESULT_CHECK_SIGN_FAILED) {
              DialogUtil.showAlertDialog(this.manager.activity, "提示", this.manager.activity.getResources().getString(ResUtil.getResourceId(this.manager.activity, "string", "check_sign_failed")), android.R.drawable.ic_dialog_alert);
              // Breaking here skips both pay callbacks.
              break;
            }if (status.equals("9000")) {
              DialogUtil.showAlertDialog(this.manager.activity, "提示", "支付成功。交易状态码：" + status, ResUtil.getResourceId(this.manager.activity, "drawable", "shzy_infoicon"));

              BaseSdk.getInstance().getPayCallBack().onFinished(1, "支付成功");
              break;
            }

            DialogUtil.showAlertDialog(this.manager.activity, "提示", "支付失败。交易状态码:" + status, ResUtil.getResourceId(this.manager.activity, "drawable", "shzy_infoicon"));

            BaseSdk.getInstance().getPayCallBack().onFinished(0, "支付失败");

            break;
          }
          catch (Exception e)
          {
            // Reached when a marker is missing and substring throws, for example on exception text
            // from PayTask; the raw text is shown and 0 is reported.
            e.printStackTrace();
            DialogUtil.showAlertDialog(this.manager.activity, "提示", result, ResUtil.getResourceId(this.manager.activity, "drawable", "shzy_infoicon"));
            BaseSdk.getInstance().getPayCallBack().onFinished(0, "支付失败");
          }
        default:
          break;
      }
      super.handleMessage(msg);
    } catch (Exception e) {
      // Any exception, including a failed cast of msg.obj, is printed instead of leaving the
      // message loop.
      e.printStackTrace();
    }
  }
}
