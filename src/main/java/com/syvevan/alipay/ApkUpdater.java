package com.syvevan.alipay;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.syvevan.sdk.InfoDialog;
import com.syvevan.sdk.ResUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Checks that the secure-pay service is installed. When it is not, a background check offers
 * the service apk shipped in the assets (if any) for install and tells the user.
 */
public class ApkUpdater {

	static final String SERVICE_PACKAGE = "com.alipay.android.app";
	static final String SERVICE_APK = SERVICE_PACKAGE + ".apk";

	Activity activity;
	Handler handler = new UpdateHandler(this);
	private ProgressDialog progressDialog;

	ApkUpdater(Activity activity) {
		this.activity = activity;
	}

	/**
	 * @return true when the service is installed; else starts the background check.
	 */
	boolean checkUpdate() {
		if (getPackageInfo(activity, SERVICE_PACKAGE) != null)
			return true;
		progressDialog = DialogUtil.showProgressDialog(activity, null, "正在检测安全支付服务", false, true);
		new Thread(new PackageInfoTask(this, SERVICE_PACKAGE)).start();
		return false;
	}

	static PackageInfo getPackageInfo(Context context, String packageName) {
		try {
			return context.getPackageManager().getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	/**
	 * @return the service apk copied from the assets when the service is missing, else null.
	 */
	String getApkPath(PackageInfo info) {
		if (info != null)
			return null;
		try {
			InputStream in = activity.getAssets().open(SERVICE_APK);
			File apk = new File(activity.getCacheDir(), SERVICE_APK);
			FileOutputStream out = new FileOutputStream(apk);
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) > 0)
				out.write(buffer, 0, len);
			out.close();
			in.close();
			return apk.getPath();
		} catch (Exception e) {
			return null;
		}
	}

	void showInstallDialog(final Activity context, final String apkPath, String packageName) {
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(context)
						.setTitle(ResUtil.getResourceId(context, "string", "confirm_install_hint"))
						.setMessage(ResUtil.getResourceId(context, "string", "confirm_install"))
						.setPositiveButton(ResUtil.getResourceId(context, "string", "Ensure"),
								new InstallClickListener(ApkUpdater.this, apkPath, context))
						.setNegativeButton(ResUtil.getResourceId(context, "string", "Cancel"),
								new CancelClickListener(ApkUpdater.this))
						.show();
			}
		});
	}

	void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	void showUpdateDialog(Activity context, String packageName) {
		InfoDialog.show(context, "提示", "未安装安全支付服务（" + packageName + "），请安装后重新支付",
				ResUtil.getResourceId(context, "drawable", "shzy_infoicon"));
	}
}
