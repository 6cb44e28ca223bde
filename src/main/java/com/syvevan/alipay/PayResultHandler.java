package com.syvevan.alipay;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.syvevan.sdk.ResUtil;

import org.json.JSONObject;

class PayResultHandler extends Handler
{
  final PayManager manager;

  PayResultHandler(PayManager paramPayManager)
  {
    this.manager = paramPayManager;
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
      case 1:
        System.out.println("execute success...");
        if (paramMessage.arg1 == 1)
        	
          try {
            JSONObject localJSONObject = new JSONObject((String)paramMessage.obj);
            String str1 = localJSONObject.getString("code");
            String str2 = localJSONObject.getString("content");
            Log.i("lumo", ">>>>>>>>>>>>>>>>>>>code " + str1);
            Log.i("lumo", ">>>>>>>>>>>>>>>>>>>content  " + str2);
            if ("F".equals(str1)) {
              DialogUtil.showAlertDialog(this.manager.activity, "提示", "支付失败。", ResUtil.getResourceId(this.manager.activity, "drawable", "shzy_infoicon"));
            }
            else {
              this.manager.startPay(str2);
            }
          }
          catch (Exception localException)
          {
            localException.printStackTrace();
            DialogUtil.showAlertDialog(this.manager.activity, "提示", "支付失败。", ResUtil.getResourceId(this.manager.activity, "drawable", "shzy_infoicon"));
          }
        else
          System.out.println("===============" + paramMessage.obj.toString());
        break;
      default:
        break;
	  }
    super.handleMessage(paramMessage);
  }
}
