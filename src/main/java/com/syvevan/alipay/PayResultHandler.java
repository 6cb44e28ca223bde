/*
 * Handles the order response for PayManager. For what 1 with arg1 equal to 1, it parses msg.obj as
 * JSON. A code of "F" shows a failure alert; any other code passes content to PayManager.startPay.
 * With any other arg1, msg.obj is only printed.
 */
package com.syvevan.alipay;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.syvevan.sdk.ResUtil;

import org.json.JSONObject;

class PayResultHandler extends Handler
{
  final PayManager manager;

  PayResultHandler(PayManager manager)
  {
    this.manager = manager;
  }

  @Override
  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
      case 1:
        System.out.println("execute success...");
        if (msg.arg1 == 1)
        	
          try {
            // Expects a JSON object with string fields code and content; bad JSON or a missing
            // field throws JSONException and shows the same failure alert.
            JSONObject json = new JSONObject((String)msg.obj);
            String code = json.getString("code");
            String content = json.getString("content");
            Log.i("lumo", ">>>>>>>>>>>>>>>>>>>code " + code);
            Log.i("lumo", ">>>>>>>>>>>>>>>>>>>content  " + content);
            if ("F".equals(code)) {
              DialogUtil.showAlertDialog(this.manager.activity, "提示", "支付失败。", ResUtil.getResourceId(this.manager.activity, "drawable", "shzy_infoicon"));
            }
            else {
              // Any code other than "F", including an empty one, starts the payment with content
              // as the order info.
              this.manager.startPay(content);
            }
          }
          catch (Exception e)
          {
            e.printStackTrace();
            DialogUtil.showAlertDialog(this.manager.activity, "提示", "支付失败。", ResUtil.getResourceId(this.manager.activity, "drawable", "shzy_infoicon"));
          }
        else
          System.out.println("===============" + msg.obj.toString());
        break;
      default:
        break;
	  }
    super.handleMessage(msg);
  }
}
