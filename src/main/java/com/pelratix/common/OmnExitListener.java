/*
 * No-argument callback that only signals that exit handling has finished.
 */
package com.pelratix.common;

/**
 * 退出结果的监听接口
 */
public interface OmnExitListener {
	void onFinished();
}
