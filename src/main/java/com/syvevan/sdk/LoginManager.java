/*
 * Builds one login dialog with three sections, shows one section at a time, and runs each server
 * request on its own thread behind a waiting dialog. Construction replaces the static handler and
 * currentPayInfo, so results sent through the static handler reach the callback of the most
 * recently built manager. A notice is fetched once per manager and shown in both notice views.
 */
package com.syvevan.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;

/**
 * HL login panel (layout shzy_sdk_login_register) with its login, register and reset-password
 * parts. Every login result goes through the static handler to the LoginCallback.
 */
public class LoginManager implements View.OnClickListener {

	/** 登录结果，交给BaseSdk的LoginCallback */
	static Handler handler;
	/** 当前的PayInfo，登录成功后的platUid保存在这里 */
	static PayInfo currentPayInfo;

	Activity context;
	/** 登录面板 */
	Dialog loginDialog;
	/** 请求服务器时的等待框 */
	Dialog dialog;
	EditText usernameInput;
	EditText passwordInput;
	CheckBox rememberCheck;
	/**
	 * With arg1 0, obj is parsed as JSON and its notice field is shown; with any other arg1, or on
	 * a parse error, the raw text is shown instead.
	 */
	Handler noticeHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String text = (String) msg.obj;
			try {
				if (msg.arg1 == 0)
					text = new JSONObject(text).getString("notice");
			} catch (Exception e) {
				e.printStackTrace();
			}
			notice0.setText(text);
			notice1.setText(text);
		}
	};

	private final SslConfig sslConfig;
	private final View loginLayout;
	private final View registerLayout;
	private final View repwdLayout;
	private final TextView notice0;
	private final TextView notice1;

	public LoginManager(Activity activity, PayInfo payInfo, final LoginCallback callback) {
		context = activity;
		currentPayInfo = payInfo;
		// A code 1 result carries SDK_Info JSON; its ticket is stored in currentPayInfo before the
		// callback runs.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				int code = msg.getData().getInt("code");
				try {
					// optString gives an empty string when ticket is absent; a malformed SDK_Info
					// is logged and the callback still runs.
					if (code == 1)
						currentPayInfo.setTicket(new JSONObject(msg.getData().getString("SDK_Info")).optString("ticket"));
				} catch (Exception e) {
					e.printStackTrace();
				}
				callback.onFinished(code, msg.getData().getString("msg"));
			}
		};
		sslConfig = new SslConfig(activity);
		loginDialog = new Dialog(activity, ResUtil.getResourceId(activity, "style", "shzy_CustomDialog"));
		loginDialog.setContentView(ResUtil.getResourceId(activity, "layout", "shzy_sdk_login_register"));
		// Not cancelable, so back or a tap outside does not close the panel.
		loginDialog.setCancelable(false);
		loginLayout = find("shzy_login_layout");
		registerLayout = find("shzy_register_layout");
		repwdLayout = find("shzy_repwd_layout");
		notice0 = (TextView) find("shzy_game_notice0");
		notice1 = (TextView) find("shzy_game_notice1");
		usernameInput = (EditText) find("shzy_login_account_number");
		passwordInput = (EditText) find("shzy_login_account_password");
		rememberCheck = (CheckBox) find("shzy_sdk_remenber_password");
		// The login, open-register and both return buttons use separate listener classes; the
		// remaining four buttons go through onClick below.
		find("shzy_sdk_loginbtn").setOnClickListener(new LoginClickListener(this, activity));
		find("shzy_sdk_registerbtn").setOnClickListener(new OpenPanelClickListener(this, activity));
		find("shzy_sdk_return").setOnClickListener(new SwitchAccountClickListener(this, activity));
		find("shzy_repwd_return").setOnClickListener(new SwitchAccountClickListener(this, activity));
		find("shzy_resetpwd").setOnClickListener(this);
		find("shzy_sdk_toregisterbtn").setOnClickListener(this);
		find("shzy_sdk_autobtn").setOnClickListener(this);
		find("shzy_repwdbtn").setOnClickListener(this);
		new Thread(new NoticeFetchTask(this)).start();
	}

	private View find(String name) {
		return loginDialog.findViewById(ResUtil.getResourceId(context, "id", name));
	}

	private String text(String name) {
		return ((EditText) find(name)).getText().toString();
	}

	/**
	 * Exactly one section stays visible; e.g. showPart(registerLayout) hides login and reset, and
	 * shows the dialog if it is hidden.
	 */
	private void showPart(View part) {
		loginLayout.setVisibility(part == loginLayout ? View.VISIBLE : View.GONE);
		registerLayout.setVisibility(part == registerLayout ? View.VISIBLE : View.GONE);
		repwdLayout.setVisibility(part == repwdLayout ? View.VISIBLE : View.GONE);
		if (!loginDialog.isShowing())
			loginDialog.show();
	}

	private void showWaiting() {
		// Each call opens a fresh dialog and replaces the field's reference.
		dialog = ProgressDialog.show(context, null, "请稍候...");
	}

	/**
	 * 显示登录部分，填入保存的账号和密码
	 */
	public void showLogin(Activity activity) {
		SharedPreferences prefs = activity.getSharedPreferences(InfoDialog.PREFS_NAME, Activity.MODE_PRIVATE);
		// Empty strings are used when nothing was saved under username or userpass.
		usernameInput.setText(prefs.getString("username", ""));
		passwordInput.setText(prefs.getString("userpass", ""));
		showPart(loginLayout);
	}

	/**
	 * 打开注册部分
	 */
	void openPanel(Activity activity) {
		showPart(registerLayout);
	}

	/**
	 * 回到登录部分，换一个账号登录
	 */
	void switchAccount(Activity activity) {
		// Going back refills the fields from the saved preferences and replaces anything typed.
		showLogin(activity);
	}

	void login(Activity activity, String username, String password, boolean rememberMe) {
		showWaiting();
		// LoginThread receives this manager's handler, the shared payInfo and the remember flag.
		new LoginThread(new LoginSuccessHandler(this), username, password, currentPayInfo, sslConfig, rememberMe).start();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Reset-password only switches sections, so it returns before the waiting dialog opens.
		if (id == ResUtil.getResourceId(context, "id", "shzy_resetpwd")) {
			showPart(repwdLayout);
			return;
		}
		// Every other button sends a request, so the waiting dialog opens first.
		showWaiting();
		if (id == ResUtil.getResourceId(context, "id", "shzy_sdk_toregisterbtn")) {
			// The single password field is passed twice, as the password and as its confirmation.
			String password = text("shzy_sdk_account_password");
			new RegisterThread(new LoginRetryHandler(this), text("shzy_sdk_account_number"), password, password,
					currentPayInfo, sslConfig, rememberCheck.isChecked()).start();
		} else if (id == ResUtil.getResourceId(context, "id", "shzy_sdk_autobtn")) {
			new AutoRegisterThread(new LoginFailHandler(this), "", currentPayInfo, sslConfig).start();
		} else {
			// Any remaining id is treated as the reset-password submit button.
			new ResetPasswordThread(new LoginFailHandler(this), text("shzy_repwd_account_number"),
					text("shzy_repwd_account_password"), text("shzy_repwd_account_password1"), sslConfig).start();
		}
	}
}
