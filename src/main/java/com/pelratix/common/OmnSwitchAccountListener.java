/*
 * Callback that reports only a result code for an account switch.
 */
package com.pelratix.common;

/**
 * 切换账号结果的监听接口
 */
public interface OmnSwitchAccountListener {
	void onFinished(int code);
}
