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
	          case 1:
	          	activity.loadingDialog.hideLoading();
	          	activity.init_pay_quick();
	          	return;
	          case 2:
	          	activity.loadingDialog.hideLoading();
	          	activity.dispatcherCallback.onFinished(1, activity.resultMessage);
	          	break;
	          case 3:
	          	activity.loadingDialog.hideLoading();
	          	activity.resultMessage = "";
	          	activity.dispatcherCallback.onFinished(6, activity.resultMessage);
	          	break;
	          case 4:
	          	//一部支付的回调
	          	 activity.loadingDialog.hideLoading();
	          	 activity.resultMessage=activity.payResultMessage;
	          	 activity.dispatcherCallback.onFinished(0, activity.payResultMessage);
	          	break;
	          }
            
            InfoDialog.show(activity, "",activity.resultMessage, ResUtil.getResId(activity,"drawable", "shzy_infoicon"));
        
    	
    }
}
