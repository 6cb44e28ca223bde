package com.syvevan.sdk;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

class PayWayHandler
  extends Handler
{
  final SyvevanActivity activity;

  PayWayHandler(SyvevanActivity paramSyvevanActivity)
  {
    this.activity = paramSyvevanActivity;
  }
  
  @Override
  public void handleMessage(Message paramMessage)
  {
    int i = paramMessage.arg1;
    String str = (String)paramMessage.obj;
    if (i == 1)
    {
      InfoDialog.show(this.activity, "", str, ResUtil.getResourceId(this.activity, "drawable", "shzy_infoicon"));
    }
    else if (i == 0)
    {
      try
      {
        // the message carries a JSON array of available pay ways
        JSONArray localJSONArray = new JSONArray(str);
        int length = localJSONArray.length();
        this.activity.payWayAliases = new String[length];
        this.activity.payWayIds = new int[length];
        for (int j = 0; j < length; j++)
        {
          JSONObject localJSONObject = localJSONArray.getJSONObject(j);
          String payWay = localJSONObject.getString("payWay");
          String payWayAlias = localJSONObject.getString("payWayAlias");
          this.activity.payWayAliases[j] = payWayAlias;
          this.activity.payWayIds[j] = Integer.parseInt(payWay);
        }
        int count = this.activity.payWayIds.length;
        this.activity.payWayViews = new TextView[count];
        for (int j = 0; j < count; j++)
        {
          this.activity.payWayViews[j] = new TextView(this.activity);
          this.activity.payWayViews[j].setTextColor(-6401536);
          this.activity.payWayViews[j].setText(this.activity.payWayAliases[j]);
          this.activity.payWayViews[j].setId(j + 100);
        }
        this.activity.initRecourse();
        this.activity.initView();
        this.activity.registration = CallbackRegistry.register(this.activity.dispatcherCallback);
        SyvevanActivity.current = this.activity;
        return;
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
  }
}
