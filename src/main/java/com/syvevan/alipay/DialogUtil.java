/*
 * Static helpers for the payment flow: progress and alert dialogs, reading a stream into a string,
 * running chmod as a process, and splitting key=value text into a JSONObject.
 */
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

	/**
	 * context must be an Activity, because it is cast for CancelListener; any other Context throws
	 * ClassCastException.
	 */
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

	public static String readStream(InputStream in) {
		// Lines are joined with no separator, so line breaks are dropped. On IOException the text
		// read so far is returned, and the stream is closed in every case.
		BufferedReader reader = new BufferedReader(new InputStreamReader(in));

		StringBuilder builder = new StringBuilder();
		try
		{
			while (true) {
				String line = reader.readLine();
				if (line == null) {
					break;
				}
				builder.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		finally
		{
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return builder.toString();
	}

	public static void showAlertDialog(Context context, String title, String message, int iconId)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setIcon(iconId);
		builder.setTitle(title);
		builder.setMessage(message);
		// The button label is the string resource named Ensure, looked up by name through ResUtil;
		// a click runs DialogOkListener.
		builder.setPositiveButton(context.getString(ResUtil.getResourceId(context, "string", "Ensure")), new DialogOkListener());
		builder.show();
	}

	public static void debugLog(String tag, String msg)
	{
	}

	public static void chmod(String mode, String path) {
		try {
			String[] command = {"chmod", mode, path};
			// waitFor blocks the calling thread until chmod exits, and its exit code is not
			// checked; IO and interruption errors are only printed.
			Runtime.getRuntime().exec(command).waitFor();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	public static JSONObject parseParams(String text, String separator)
	{
		JSONObject params = new JSONObject();
		try {
			// String.split treats separator as a regular expression. For example, "a=1&b=2" with
			// "&" gives {"a":"1","b":"2"}.
			String[] pairs = text.split(separator);
			for (int i = 0; i < pairs.length; ++i) {
				String[] keyValue = pairs[i].split("=");
				// The key is the text before the first '=' and the value is everything after it,
				// so "sign=a=b" stores "a=b". A pair with no '=' throws and is caught, leaving
				// only the pairs before it.
				params.put(keyValue[0], pairs[i].substring(keyValue[0].length() + 1));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return params;
	}
}
