/*
 * Receives the pay result as JSON text from the Qihoo dispatcher callback and reads its
 * error_code. Text that is not JSON, or that lacks the key, only prints a stack trace.
 */
package com.syvevan.sdk;

import com.qihoopay.sdk.protocols.IDispatcherCallback;

import org.json.JSONException;
import org.json.JSONObject;

class QihooPayCallback
  implements IDispatcherCallback
{
  final SyvevanActivity activity;

  QihooPayCallback(SyvevanActivity activity)
  {
    this.activity = activity;
  }
  
  public void onFinished(String data)
  {
    try
    {
      switch (new JSONObject(data).getInt("error_code"))
      {
      default: 
        break;
      }
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
  }
}
