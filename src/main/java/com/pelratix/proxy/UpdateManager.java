/*
 * Checks the server for a newer build after SdkProxy.init and drives the dialogs around it.
 * requestUpdateCheck records game, channel and version fields, builds a timestamped APK name and
 * starts an UpdateStateTask that reports to an UpdateStateHandler. The dialogs pass their buttons
 * to listener classes that hold this manager, and showDownloadProgress starts a DownloadThread;
 * the package-private fields are the state those classes share. installApk opens the downloaded
 * file, and skipUpdate either closes the activity or continues to the SDK's own init.
 */
package com.pelratix.proxy;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelratix.common.OmnInitListener;
import com.pelratix.common.UpdateStateTask;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 更新管理器<br>
 * 根据版本信息，来决定是否更新
 * 
 */
public class UpdateManager {

	Activity activity;
	// 强制更新
	boolean forceUpdate = false;
	// 下载目录
	String downloadDir;
	OmnInitListener initListener;
	// 更新状态检测
	private final String updateStateUrl = UriList.getURL("/payment/sdk/updateState.do");
	// 游戏更新地址
	final String gameUpdateUrl = UriList.getURL("/payment/sdk/gameUpdate.do");
	/**
	 * Created with the manager, so it binds to the Looper of the constructing thread.
	 */
	Handler handler = new UpdateHandler(this);

	int latestVersion;
	String channel;
	String subChannel;

	/**
	 * Fixed by each check: gameId 7, channel 105 and subChannel 2 give 7_105_2_, then the
	 * twelve-digit yyMMddHHmmss stamp, then .apk; installApk looks for this name in downloadDir.
	 */
	String apkFileName;

	int versionCode;
	Dialog progressDialog;
	ProgressBar progressBar;
	TextView progressText;
	int progress;
	String gameId;

	public UpdateManager(Activity activity, OmnInitListener initListener) {
		this.activity = activity;
		this.initListener = initListener;
	}

	/**
	 * 获取当前应用版本号
	 */
	private int getVersionCode(Context context) {
		// Falls back to 0 when the package lookup fails, and 0 is then sent as versionCode.
		int versionCode = 0;
		try {
			PackageManager manager = context.getPackageManager();
			PackageInfo info = manager.getPackageInfo(context.getPackageName(),
					0);
			versionCode = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	final void showForceUpdateDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("软件更新");
		builder.setMessage("检测到新版本，立即更新吗");
		builder.setPositiveButton("强制更新", new ForceUpdateClickListener(this));

		builder.setNegativeButton("稍后更新", new ForceUpdateLaterClickListener(this));
		builder.create().show();
	}

	final void showDownloadProgress(int type) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("正在更新");
		RelativeLayout layout = new RelativeLayout(activity);
		// The views get ids 1 and 2 so the BELOW rule can place the text under the bar by id.
		progressBar = new ProgressBar(activity, null,
				android.R.attr.progressBarStyleHorizontal);
		progressBar.setId(1);
		progressText = new TextView(activity);
		progressText.setId(2);
		progressText.setText(String.valueOf(progress) + "%");
		RelativeLayout.LayoutParams lpf = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// ProgressBar放置在布局的上部
		layout.addView(progressBar, lpf);
		RelativeLayout.LayoutParams lpf2 = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// TextView 放置在Progress正下方
		// 居中显示
		lpf2.addRule(RelativeLayout.BELOW, 1);
		lpf2.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		lpf2.setMargins(0, 5, 0, 0);
		layout.addView(progressText, lpf2);
		builder.setView(layout);
		builder.setNegativeButton("取消", new DownloadCancelClickListener(this, type));
		progressDialog = builder.create();
		progressDialog.show();
		// progressBar and progressText are assigned before this, so they are set when the
		// DownloadThread starts.
		startDownload();
	}

	final void showUpdateDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("软件更新");
		builder.setMessage("检测到新版本，立即更新吗");
		builder.setPositiveButton("立即更新", new UpdateNowClickListener(this));
		builder.setNegativeButton("稍后更新", new UpdateLaterClickListener(this));
		builder.create().show();
	}

	/**
	 * 向服务器请求升级信息
	 */
	private void requestUpdateCheck(String channel, String subChannel,
			String gameId) {
		// Request values are kept in fields, the state shared with the handler and listener
		// classes given this manager.
		int versionCode = getVersionCode(activity);
		this.gameId = gameId;
		this.channel = channel;
		this.subChannel = subChannel;
		this.versionCode = versionCode;
		SimpleDateFormat sdf = new SimpleDateFormat();
		String pattern = "yyMMddHHmmss";
		sdf.applyPattern(pattern);
		Date d = new Date();
		String date = sdf.format(d);
		// 生成APK长文件名
		apkFileName = gameId + "_" + channel + "_" + subChannel + "_" + date
				+ ".apk";
		Map<String, String> params = new HashMap<String, String>();
		params.put("versionCode", String.valueOf(versionCode));
		params.put("gameId", gameId);
		params.put("channel", channel);
		params.put("subChannel", subChannel);
		// 向服务器发起请求查询更新信息
		UpdateStateTask updateTask = new UpdateStateTask(new UpdateStateHandler(this), updateStateUrl,
				params);
		//启动线程访问页面
		updateTask.start();

	}

	private void startDownload() {

		new DownloadThread(this).start();

	}

	final void installApk() {
		File apk = new File(downloadDir, apkFileName);
		if (apk.exists()) {
			// 安装应用
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.parse("file://" + apk.toString()),
					"application/vnd.android.package-archive");
			activity.startActivity(intent);
		}

	}

	/**
	 * 不更新时继续初始化第三方SDK；强制更新而不更新时不能继续，关闭游戏
	 */
	final void skipUpdate(boolean forced) {
		// forced finishes the activity without any SDK init; otherwise getSdk returns the thirdSdk
		// that init already created and null-checked.
		if (forced)
			activity.finish();
		else
			SdkProxy.getInstance().getSdk().init(activity, initListener);
	}

	public void startUpdateCheck(String channel, String subChannel, String gameId) {
		requestUpdateCheck(channel, subChannel, gameId);
	}
}
