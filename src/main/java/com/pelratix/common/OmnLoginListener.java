/*
 * Callback that reports a login result as a code and a message.
 */
package com.pelratix.common;

/**
 * 登陆结果的监听接口
 */
public interface OmnLoginListener {
	void onFinished(int code, String msg);
}
