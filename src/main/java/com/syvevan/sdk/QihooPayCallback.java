package com.syvevan.sdk;

import com.qihoopay.sdk.protocols.IDispatcherCallback;

import org.json.JSONException;
import org.json.JSONObject;

class QihooPayCallback
  implements IDispatcherCallback
{
  final SyvevanActivity activity;

  QihooPayCallback(SyvevanActivity paramSyvevanActivity)
  {
    this.activity = paramSyvevanActivity;
  }
  
  public void onFinished(String paramString)
  {
    try
    {
      switch (new JSONObject(paramString).getInt("error_code"))
      {
      default: 
        break;
      }
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
  }
}
