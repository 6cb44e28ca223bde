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

  NonBankPayTask(SyvevanActivity paramSyvevanActivity)
  {
    this.activity = paramSyvevanActivity;
  }
  
  @Override
  public void run()
  {
    try
    {
      boolean timedOut = false;
      String str = HttpUtil.post(ApiUrl.nonBank_Pay_Url.buildUrl(), this.activity.headers, "utf-8");
      Log.d("Aaron", "获得提交订单的情况" + str);
      if (str != null)
      {
        try
        {
          JSONObject localJSONObject = new JSONObject(str);
          boolean bool = localJSONObject.getBoolean("result");
          String info = localJSONObject.getString("info");
          String tradeNum = localJSONObject.getString("tradeNum");
          Log.d("Aaron", "提交订单已成功");
          if (bool)
          {
            this.activity.orderInfo = "";
            // poll the order state every 3 seconds, at most 9 times
            int attempt = 1;
            while (true)
            {
              if (attempt >= 10)
              {
                timedOut = true;
                break;
              }
              try
              {
                Thread.sleep(3000L);
              }
              catch (InterruptedException localInterruptedException)
              {
                localInterruptedException.printStackTrace();
              }
              this.activity.orderInfo = HttpUtil.get(String.valueOf(ApiUrl.query_order_url.buildUrl()) + "?tradeNum=" + tradeNum, "utf-8");
              System.err.println("order_info[" + this.activity.orderInfo + "]");
              attempt++;
              if (this.activity.orderInfo == null || this.activity.orderInfo.equals(""))
              {
                continue;
              }
              JSONObject orderObject = new JSONObject(this.activity.orderInfo);
              String code = orderObject.getString("code");
              String msg = orderObject.getString("msg");
              Message localMessage = this.activity.handler.obtainMessage();
              if (String.valueOf(1).equals(code))
              {
                localMessage.what = 2;
                localMessage.obj = msg;
                this.activity.resultMessage = msg;
                this.activity.handler.sendMessage(localMessage);
                break;
              }
              if (!String.valueOf(0).equals(code))
              {
                continue;
              }
              localMessage.what = 4;
              localMessage.obj = msg;
              this.activity.resultMessage = msg;
              this.activity.handler.sendMessage(localMessage);
              break;
            }
            if (timedOut)
            {
              Message localMessage = this.activity.handler.obtainMessage();
              localMessage.what = 3;
              localMessage.obj = "";
              this.activity.handler.sendMessage(localMessage);
            }
            Log.d("Aaron", "已成功请求订单" + this.activity.orderInfo);
          }
          else
          {
            this.activity.resultMessage = info;
            Message localMessage = this.activity.handler.obtainMessage();
            localMessage.what = 4;
            this.activity.handler.sendMessage(localMessage);
          }
          this.activity.orderNum = "";
          this.activity.orderExtra = "";
        }
        catch (JSONException localJSONException)
        {
          localJSONException.printStackTrace();
          this.activity.resultMessage = "连接服务器错误";
          this.activity.handler.sendEmptyMessage(4);
        }
      }
      else
      {
        this.activity.resultMessage = "连接服务器错误";
        this.activity.handler.sendEmptyMessage(4);
      }
      Log.d("Aaron", "" + str);
    }
    catch (MalformedURLException localMalformedURLException)
    {
      localMalformedURLException.printStackTrace();
    }
    catch (UnsupportedEncodingException localUnsupportedEncodingException)
    {
      localUnsupportedEncodingException.printStackTrace();
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
      this.activity.resultMessage = "连接服务器错误";
      this.activity.handler.sendEmptyMessage(4);
    }
  }
}
