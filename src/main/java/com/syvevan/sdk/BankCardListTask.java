/*
 * Fetches the user's bound bank cards for SyvevanActivity on a worker thread and writes the
 * results straight into the activity's fields: headers, cardCount, the per-card arrays and
 * resultMessage or resultCode. When the request ends, successfully or not, it posts what=1 to the
 * activity's handler. The handler takes that message as the sign that the fields can be read, so
 * reads should wait for it.
 */
package com.syvevan.sdk;

import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BankCardListTask
  implements Runnable
{
  final SyvevanActivity activity;

  BankCardListTask(SyvevanActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    try
    {
      // The map is rebuilt on every run and stays on the activity as activity.headers, the same
      // map NonBankPayTask posts as its request parameters.
      this.activity.headers = new HashMap<>();
      this.activity.headers.put("uid", this.activity.uid);
      this.activity.headers.put("extension", this.activity.extension);
      this.activity.headers.put("other", this.activity.other);
      this.activity.headers.put("", String.valueOf(1));
      String result = HttpUtil.post(ApiUrl.bang_Card_Url.buildUrl(), this.activity.headers, "utf-8");
      Log.d("Aaron", "" + result);
      if (result != null)
      {
        try
        {
          // A reply that contains the text error_code anywhere is parsed as an error object; any
          // other reply is parsed as a card list.
          if (result.indexOf("error_code") == -1)
          {
            JSONArray cards = new JSONObject(result).getJSONArray("cardlist");
            this.activity.cardCount = cards.length();
            Log.d("", "银行卡的数量" + this.activity.cardCount);
            // With zero cards the per-card arrays are not reallocated, but the loop below does not
            // touch them either.
            if (this.activity.cardCount != 0)
            {
              this.activity.bindIds = new String[this.activity.cardCount];
              this.activity.cardLasts = new String[this.activity.cardCount];
              this.activity.cardNames = new String[this.activity.cardCount];
            }
            // one extra slot for the trailing entry after the bound cards
            this.activity.cardDisplayNames = new String[this.activity.cardCount + 1];
            // Example: two cards give a cardDisplayNames of length 3. Entries 0 and 1 are built
            // from the card name and last digits, and index 2 is set after the loop.
            for (int i = 0; i < this.activity.cardCount; i++)
            {
              JSONObject card = cards.getJSONObject(i);
              this.activity.bindIds[i] = card.getString("bindid");
              this.activity.cardLasts[i] = card.getString("card_last");
              this.activity.cardNames[i] = card.getString("card_name");
              this.activity.cardDisplayNames[i] = (String.valueOf(this.activity.cardNames[i]) + "" + this.activity.cardLasts[i] + ")");
            }
            this.activity.cardDisplayNames[this.activity.cardCount] = "";
            this.activity.resultMessage = "";
          }
          else
          {
            JSONObject error = new JSONObject(result);
            // Only this error branch sets resultCode; a JSON parse failure prints the trace and
            // leaves resultMessage as it was.
            this.activity.resultCode = -1;
            this.activity.resultMessage = ("error_code:" + error.getString("error_code") + " error_info:" + error.getString("error_msg"));
          }
        }
        catch (JSONException e)
        {
          e.printStackTrace();
        }
      }
      Log.d("Aaron", "" + result);
    }
    catch (MalformedURLException e)
    {
      e.printStackTrace();
    }
    catch (UnsupportedEncodingException e)
    {
      e.printStackTrace();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    // Reached after success, an error reply, a null reply or an I/O exception alike, so what=1
    // does not by itself mean the list loaded.
    Message msg = this.activity.handler.obtainMessage();
    msg.what = 1;
    this.activity.handler.sendMessage(msg);
  }
}
