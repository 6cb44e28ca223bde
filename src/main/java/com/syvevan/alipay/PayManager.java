/*
 * Carries a payment from order text to the payment service. getInstance keeps one shared instance
 * and rebinds it to the caller's activity. PayResultHandler calls startPay with the order content.
 * If ApkUpdater.checkUpdate returns true, startPay hands the order to a new AlipayPayer with
 * alipayHandler and what 1. It then shows a progress dialog, which AlipayResultHandler dismisses
 * when the result arrives.
 */
package com.syvevan.alipay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.syvevan.sdk.ResUtil;

import java.util.List;

public class PayManager
{

	/**
	 * Created on the first getInstance call and kept in a static field after that.
	 */
	private static PayManager instance;

	Activity activity;

	private ProgressDialog progressDialog = null;
	Handler payHandler = new PayResultHandler(this);
	private Handler alipayHandler = new AlipayResultHandler(this);

	public static PayManager getInstance(Activity activity) {
		if (instance == null) {
			instance = new PayManager();
		}
		// Every call, including the first, swaps in the given activity and runs an update check.
		instance.attachActivity(activity);
		return instance;
	}

	void startPay(String orderInfo)
	{
		if (new ApkUpdater(activity).checkUpdate())
		{
			try {
				Log.v("orderInfo:", orderInfo);

				if (new AlipayPayer().startPay(orderInfo, alipayHandler, 1, activity))
				{
					// Any earlier progress dialog is closed before the new one is stored, so only
					// one is referenced at a time.
					dismissProgress();
					progressDialog = DialogUtil.showProgressDialog(activity, null, "正在支付", false, true);
					return;
				}
			} catch (Exception e) {
				// Exceptions from binding or starting the pay thread end here with a short toast
				// of the remote_call_failed string.
				Toast.makeText(activity, activity.getString(ResUtil.getResourceId(activity, "string", "remote_call_failed")), Toast.LENGTH_SHORT).show();

				return;
			}
		}
	}

	void dismissProgress() {
		try {
			if (this.progressDialog != null) {
				this.progressDialog.dismiss();
				this.progressDialog = null;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void runInBackground(List params)
	{
		// Each call starts a new thread running BackgroundRunner with this manager and the given
		// list.
		new Thread(new BackgroundRunner(this, params)).start();
	}

	public void attachActivity(Activity activity) {
		this.activity = activity;
		new ApkUpdater(activity).checkUpdate();
	}
}
