/*
 * Callback for a third-party platform's login result: code, message, token and account details.
 */
package com.pelratix.common;

/**
 * 第三方平台登陆结果的监听接口
 */
public interface LoginResultListener {
	void onFinished(int code, String msg, String accessTocken,
			String accessName, String playerId, String suditDetail);
}
