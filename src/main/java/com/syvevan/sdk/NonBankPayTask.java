/*
 * Submits a non-bank payment order, then polls its status, reporting to SyvevanActivity's handler
 * through message what codes. It posts activity.headers to the pay endpoint, and a successful
 * submit yields a tradeNum that is queried every three seconds. Polling stops when the order
 * reports code 1 (what=2), code 0 (what=4), or the attempts run out (what=3). A rejected submit,
 * an unreadable reply or an I/O failure sets resultMessage and sends what=4. After the submit
 * reply is handled, orderNum and orderExtra are cleared.
 */
package com.syvevan.sdk;

import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;

import org.json.JSONException;
import org.json.JSONObject;

class NonBankPayTask
  implements Runnable
{
  final SyvevanActivity activity;

  NonBankPayTask(SyvevanActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    try
    {
      boolean timedOut = false;
      // Posts the parameter map left on the activity, so that map must be filled before this runs.
      String result = HttpUtil.post(ApiUrl.nonBank_Pay_Url.buildUrl(), this.activity.headers, "utf-8");
      Log.d("Aaron", "获得提交订单的情况" + result);
      if (result != null)
      {
        try
        {
          JSONObject json = new JSONObject(result);
          // All three keys are read before result is checked, so a rejected reply without tradeNum
          // goes to the JSONException branch rather than the else branch.
          boolean submitted = json.getBoolean("result");
          String info = json.getString("info");
          String tradeNum = json.getString("tradeNum");
          Log.d("Aaron", "提交订单已成功");
          if (submitted)
          {
            this.activity.orderInfo = "";
            // poll the order state every 3 seconds, at most 9 times
            int attempt = 1;
            while (true)
            {
              // Example: after the ninth query, attempt reaches 10, so the next pass sets timedOut
              // without another request, about 27 seconds after the submit.
              if (attempt >= 10)
              {
                timedOut = true;
                break;
              }
              try
              {
                Thread.sleep(3000L);
              }
              catch (InterruptedException e)
              {
                // An interrupt does not stop polling; the query still runs right away.
                e.printStackTrace();
              }
              this.activity.orderInfo = HttpUtil.get(ApiUrl.query_order_url.buildUrl() + "?tradeNum=" + tradeNum, "utf-8");
              System.err.println("order_info[" + this.activity.orderInfo + "]");
              attempt++;
              // An empty reply still uses up an attempt, because attempt was already incremented.
              if (this.activity.orderInfo == null || this.activity.orderInfo.equals(""))
              {
                continue;
              }
              JSONObject orderObject = new JSONObject(this.activity.orderInfo);
              String code = orderObject.getString("code");
              String msg = orderObject.getString("msg");
              Message message = this.activity.handler.obtainMessage();
              if ("1".equals(code))
              {
                message.what = 2;
                message.obj = msg;
                this.activity.resultMessage = msg;
                this.activity.handler.sendMessage(message);
                break;
              }
              // Any code other than 1 or 0 keeps polling until the attempts run out.
              if (!"0".equals(code))
              {
                continue;
              }
              message.what = 4;
              message.obj = msg;
              this.activity.resultMessage = msg;
              this.activity.handler.sendMessage(message);
              break;
            }
            // Only the attempt limit sets timedOut; the breaks on codes 1 and 0 leave it false, so
            // the timeout message is not sent after a result.
            if (timedOut)
            {
              Message message = this.activity.handler.obtainMessage();
              message.what = 3;
              message.obj = "";
              this.activity.handler.sendMessage(message);
            }
            Log.d("Aaron", "已成功请求订单" + this.activity.orderInfo);
          }
          else
          {
            // This what=4 carries no obj; the receiver reads the reason from resultMessage.
            this.activity.resultMessage = info;
            Message message = this.activity.handler.obtainMessage();
            message.what = 4;
            this.activity.handler.sendMessage(message);
          }
          this.activity.orderNum = "";
          this.activity.orderExtra = "";
        }
        catch (JSONException e)
        {
          e.printStackTrace();
          this.activity.resultMessage = "连接服务器错误";
          this.activity.handler.sendEmptyMessage(4);
        }
      }
      else
      {
        this.activity.resultMessage = "连接服务器错误";
        this.activity.handler.sendEmptyMessage(4);
      }
      Log.d("Aaron", "" + result);
    }
    catch (MalformedURLException e)
    {
      // These two IOException subclasses are caught first and, unlike the general IOException
      // below, send no message.
      e.printStackTrace();
    }
    catch (UnsupportedEncodingException e)
    {
      e.printStackTrace();
    }
    catch (IOException e)
    {
      e.printStackTrace();
      this.activity.resultMessage = "连接服务器错误";
      this.activity.handler.sendEmptyMessage(4);
    }
  }
}
