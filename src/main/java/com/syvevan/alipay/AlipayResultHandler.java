package com.syvevan.alipay;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.syvevan.hl.BaseSdk;
import com.syvevan.sdk.ResUtil;

class AlipayResultHandler extends Handler
{
  final PayManager manager;

  AlipayResultHandler(PayManager paramPayManager)
  {
    this.manager = paramPayManager;
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    try {
      String str1 = (String)paramMessage.obj;
      Log.e("lumo", str1);
      switch (paramMessage.what)
      {
        case 1:
          this.manager.dismissProgress();

          String str2 = "{resultStatus=";
          String str3 = "};memo=";
          try
          {
            // the status code sits between "resultStatus={" and "};memo="
            int i = str1.indexOf("resultStatus=");
            i += str2.length();
            int j = str1.indexOf(str3);
            String str4 = str1.substring(i, j);
            SignChecker localSignChecker = new SignChecker(str1);
            if (localSignChecker.verify() == 1) {
              DialogUtil.showAlertDialog(this.manager.activity, "提示", this.manager.activity.getResources().getString(ResUtil.getResourceId(this.manager.activity, "string", "check_sign_failed")), 17301543);
              break;
            }if (str4.equals("9000")) {
              DialogUtil.showAlertDialog(this.manager.activity, "提示", "支付成功。交易状态码：" + str4, ResUtil.getResourceId(this.manager.activity, "drawable", "shzy_infoicon"));

              BaseSdk.getInstance().getPayCallBack().onFinished(1, "支付成功");
              break;
            }

            DialogUtil.showAlertDialog(this.manager.activity, "提示", "支付失败。交易状态码:" + str4, ResUtil.getResourceId(this.manager.activity, "drawable", "shzy_infoicon"));

            BaseSdk.getInstance().getPayCallBack().onFinished(0, "支付失败");

            break;
          }
          catch (Exception localException)
          {
            localException.printStackTrace();
            DialogUtil.showAlertDialog(this.manager.activity, "提示", str1, ResUtil.getResourceId(this.manager.activity, "drawable", "shzy_infoicon"));
            BaseSdk.getInstance().getPayCallBack().onFinished(0, "支付失败");
          }
        default:
          break;
      }
      super.handleMessage(paramMessage);
    } catch (Exception localException1) {
      localException1.printStackTrace();
    }
  }
}
