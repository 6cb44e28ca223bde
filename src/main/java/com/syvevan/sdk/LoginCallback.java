package com.syvevan.sdk;

/**
 * 登录结果回调：1 成功，0 失败，-2 连接服务器失败
 */
public interface LoginCallback {
	void onFinished(int code, String msg);
}
