package com.syvevan.sdk;

/**
 * 支付结果回调：1 成功，0 失败，3 用户返回，6 超时
 */
public interface SIDispatcherCallback {
	void onFinished(int code, String msg);
}
