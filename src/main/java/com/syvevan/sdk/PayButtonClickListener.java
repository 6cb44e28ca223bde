/*
 * Handles the pay button by branching on the selected pay type code,
 * activity.payTypes[payTypeIndex]. Code 67 checks the amount and hands the activity's pay
 * parameters to PayManager. Codes 51, 52 and 53 validate the card number and password from the
 * activity's fields before starting card payment. Code 66 launches the quick pay activity, and any
 * other code does nothing.
 */
package com.syvevan.sdk;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.syvevan.alipay.PayManager;

import java.util.List;

class PayButtonClickListener
    implements android.view.View.OnClickListener
{

	final SyvevanActivity activity;
	 
	PayButtonClickListener(final SyvevanActivity sunyooactivity)
    {
        super();
        activity=sunyooactivity;
    }

    public void onClick(View view)
    {
        int payType = activity.payTypes[activity.payTypeIndex];
        if(payType == 67)
        {
            // An amount of 0 or less stops here with a toast, so PayManager never receives it.
            if(activity.payAmount < 1)
            {
                Toast.makeText(activity, "\u5145\u503c\u91D1\u989D\u6700\u4F4E\u4E3A1\u5143", Toast.LENGTH_SHORT).show();
                return;
            }
            
            final List payParams = activity.getPayParams();
           
            PayManager.getInstance(activity).runInBackground(payParams);
            
            //点击网页支付 按钮后
            return;
        }
        if((payType == 52 || payType == 51) || payType == 53)
        {
        	activity.cardNo = activity.cardNoEdit.getText().toString();
        	activity.cardPwd = activity.cardPwdEdit.getText().toString();
            // A blank number or password shows its string resource as a toast and returns before
            // any loading dialog appears.
            if(activity.cardNo.equals(""))
            {
                Toast.makeText(activity, activity.getString(ResUtil.getResourceId(activity,"string", "shzy_syp_cardno_empty")), Toast.LENGTH_SHORT).show();
                return;
            }
            if(activity.cardPwd.equals(""))
            {
                Toast.makeText(activity, activity.getString(ResUtil.getResourceId(activity,"string", "shzy_syp_cardpwd_empty")), Toast.LENGTH_SHORT).show();
                return;
            }
            
            // The loading dialog starts first, then prepareCardPay runs before setCardInfo is
            // given activity.headers.
            activity.loadingDialog.startLoading();
            activity.prepareCardPay();
            activity.setCardInfo(activity.headers);
        }else{
        	
        	if(payType==66)
        	{ 	
        		 Log.d("Morgan","准备使用快捷支付 ");
        		 
        		Intent intent = activity.createQuickPayIntent();
        		activity.startActivity(intent); //启动手机支付 Activity
        	}
        	
        }
    }

}
