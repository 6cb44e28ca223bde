/*
 * Receives the pay-way list for SyvevanActivity on the main thread and builds the activity's
 * pay-way UI from it. With arg1 of 0, msg.obj is parsed as a JSON array of payWay and payWayAlias
 * entries into parallel arrays, and one TextView is made per entry. The activity's resources and
 * views are then set up, its dispatcher callback is registered and it is stored as
 * SyvevanActivity.current. With arg1 of 1 the text is shown in an info dialog instead.
 */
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

  PayWayHandler(SyvevanActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void handleMessage(Message msg)
  {
    int status = msg.arg1;
    String text = (String)msg.obj;
    if (status == 1)
    {
      InfoDialog.show(this.activity, "", text, ResUtil.getResourceId(this.activity, "drawable", "shzy_infoicon"));
    }
    else if (status == 0)
    {
      try
      {
        // the message carries a JSON array of available pay ways
        JSONArray payWays = new JSONArray(text);
        int length = payWays.length();
        this.activity.payWayAliases = new String[length];
        this.activity.payWayIds = new int[length];
        for (int j = 0; j < length; j++)
        {
          JSONObject item = payWays.getJSONObject(j);
          String payWay = item.getString("payWay");
          String payWayAlias = item.getString("payWayAlias");
          this.activity.payWayAliases[j] = payWayAlias;
          // payWay arrives as a string and must parse as an int; a bad value throws, is caught
          // below, and skips the view setup and registration.
          this.activity.payWayIds[j] = Integer.parseInt(payWay);
        }
        int count = this.activity.payWayIds.length;
        this.activity.payWayViews = new TextView[count];
        for (int j = 0; j < count; j++)
        {
          this.activity.payWayViews[j] = new TextView(this.activity);
          this.activity.payWayViews[j].setTextColor(-6401536);
          this.activity.payWayViews[j].setText(this.activity.payWayAliases[j]);
          // Ids start at 100, so entry j gets id j+100: the first pay way is 100, the third 102.
          this.activity.payWayViews[j].setId(j + 100);
        }
        // The pay-way arrays and views are filled before initResource and initView run.
        this.activity.initResource();
        this.activity.initView();
        this.activity.registration = CallbackRegistry.register(this.activity.dispatcherCallback);
        SyvevanActivity.current = this.activity;
        return;
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }
}
