/*
 * Turns numbered messages into UI steps on the thread whose looper it was created on. Each known
 * case stops the loading dialog, then either starts quick pay or reports a result code to
 * dispatcherCallback.
 */
package com.syvevan.sdk;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class PayHandler extends Handler
{
    final SyvevanActivity activity;

    PayHandler(final SyvevanActivity sunyooactivity)
    {
        super();
        activity = sunyooactivity;
    }
	@Override
    public void handleMessage(Message msg)
    {
    	Log.d("Morgan", "in the handleMessage");
    	
            switch(msg.what)
            {
	          // Case 1 returns, so it alone skips the InfoDialog below; cases 2 to 4 and any
	          // unknown what value all reach it.
	          case 1:
	          	activity.loadingDialog.stopLoading();
	          	activity.init_pay_quick();
	          	return;
	          case 2:
	          	activity.loadingDialog.stopLoading();
	          	activity.dispatcherCallback.onFinished(1, activity.resultMessage);
	          	break;
	          case 3:
	          	activity.loadingDialog.stopLoading();
	          	// resultMessage is cleared first, so code 6 reports an empty message and the
	          	// dialog below shows no text.
	          	activity.resultMessage = "";
	          	activity.dispatcherCallback.onFinished(6, activity.resultMessage);
	          	break;
	          case 4:
	          	//一部支付的回调
	          	 activity.loadingDialog.stopLoading();
	          	 activity.payResultMessage=activity.resultMessage;
	          	 activity.dispatcherCallback.onFinished(0, activity.payResultMessage);
	          	break;
	          }
            
            InfoDialog.show(activity, "",activity.resultMessage, ResUtil.getResourceId(activity,"drawable", "shzy_infoicon"));
        
    	
    }
}
