/*
 * Handles main-thread messages for SyvevanActivity. An arg1 of 1 shows msg.obj as text in an info
 * dialog, and an arg1 of 0 hands msg.obj to a channel-specific pay start, chosen by the channel
 * from SdkProxy's data.
 */
package com.syvevan.sdk;

import android.os.Handler;
import android.os.Message;

import com.pelratix.proxy.SdkProxy;

class ChannelHandler
  extends Handler
{
  final SyvevanActivity activity;

  ChannelHandler(SyvevanActivity activity)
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
      String channel = SdkProxy.getInstance().getSdkData().getChannel();
      // Channels 103 and 102 each start their own pay flow; any other channel, or an arg1 other
      // than 0 or 1, does nothing.
      if (String.valueOf(103).equals(channel))
      {
        this.activity.startChannel103Pay(text);
      }
      else if (String.valueOf(102).equals(channel))
      {
        this.activity.startChannel102Pay(text);
      }
    }
  }
}
