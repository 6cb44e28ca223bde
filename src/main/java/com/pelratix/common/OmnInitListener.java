/*
 * Callback that reports only a result code once initialization has finished.
 */
package com.pelratix.common;

/**
 * 初始化结果的监听接口
 */
public interface OmnInitListener {
	void onFinished(int code);
}
