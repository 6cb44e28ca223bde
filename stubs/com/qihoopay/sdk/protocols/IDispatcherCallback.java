// Stand-in for the 360 pay SDK's result callback type (outside code, not the real one).
package com.qihoopay.sdk.protocols;

public interface IDispatcherCallback {

	void onFinished(String data);
}
