package com.syvevan.alipay;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

import com.syvevan.sdk.ResUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

public class DialogUtil {

	public static ProgressDialog showProgressDialog(Context context, CharSequence title, CharSequence message, boolean indeterminate, boolean cancelable) {
		ProgressDialog progressDialog = new ProgressDialog(context);
		progressDialog.setTitle(title);
		progressDialog.setMessage(message);
		progressDialog.setIndeterminate(indeterminate);
		progressDialog.setCancelable(false);
		progressDialog.setOnCancelListener(new CancelListener((Activity) context));
		progressDialog.show();
		return progressDialog;
	}

	public static String readStream(InputStream paramInputStream) {
		BufferedReader localBufferedReader = new BufferedReader(new InputStreamReader(paramInputStream));

		StringBuilder localStringBuilder = new StringBuilder();
		try
		{
			while (true) {
				String str = localBufferedReader.readLine();
				if (str == null) {
					break;
				}
				localStringBuilder.append(str);
			}
		} catch (IOException localIOException) {
			localIOException.printStackTrace();
		}
		finally
		{
			try {
				paramInputStream.close();
			} catch (IOException localIOException3) {
				localIOException3.printStackTrace();
			}
		}
		return localStringBuilder.toString();
	}

	public static void showAlertDialog(Context paramContext, String paramString1, String paramString2, int paramInt)
	{
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(paramContext);
		localBuilder.setIcon(paramInt);
		localBuilder.setTitle(paramString1);
		localBuilder.setMessage(paramString2);
		localBuilder.setPositiveButton(paramContext.getString(ResUtil.getResourceId(paramContext, "string", "Ensure")), new DialogOkListener());
		localBuilder.show();
	}

	public static void debugLog(String paramString1, String paramString2)
	{
	}

	public static void chmod(String paramString1, String paramString2) {
		try {
			String[] str = {"chmod", paramString1, paramString2};
			Runtime localRuntime = Runtime.getRuntime();
			localRuntime.exec(str).waitFor();
		} catch (IOException localIOException) {
			localIOException.printStackTrace();
		} catch (InterruptedException localInterruptedException) {
			localInterruptedException.printStackTrace();
		}
	}

	public static JSONObject parseParams(String paramString1, String paramString2)
	{
		JSONObject localJSONObject = new JSONObject();
		try {
			String[] arrayOfString1 = paramString1.split(paramString2);
			for (int i = 0; i < arrayOfString1.length; ++i) {
				String[] arrayOfString2 = arrayOfString1[i].split("=");
				localJSONObject.put(arrayOfString2[0], arrayOfString1[i].substring(arrayOfString2[0].length() + 1));
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		return localJSONObject;
	}
}
