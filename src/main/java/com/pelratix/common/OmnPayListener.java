/*
 * Callback that reports a recharge result as a code and a message.
 */
package com.pelratix.common;

/**
 * 充值结果的监听接口
 */
public interface OmnPayListener {
	void onFinished(int code, String msg);
}
