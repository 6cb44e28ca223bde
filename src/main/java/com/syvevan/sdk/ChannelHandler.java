package com.syvevan.sdk;

import android.os.Handler;
import android.os.Message;

import com.pelratix.proxy.SdkProxy;

class ChannelHandler
  extends Handler
{
  final SyvevanActivity activity;

  ChannelHandler(SyvevanActivity paramSyvevanActivity)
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
      String channel = SdkProxy.getInstance().getSdkData().getChannel();
      if (String.valueOf(103).equals(channel))
      {
        this.activity.startChannel103Pay(str);
      }
      else if (String.valueOf(102).equals(channel))
      {
        this.activity.startChannel102Pay(str);
      }
    }
  }
}
