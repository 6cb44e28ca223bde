/*
 * Relays a finished payment's code and message to the activity's dispatcherCallback when one is
 * set, then calls SyvevanActivity.backActivity either way.
 */
package com.syvevan.sdk;

class PayCallbackForwarder implements SIDispatcherCallback {

    final SyvevanActivity activity;

    PayCallbackForwarder(SyvevanActivity sunyooactivity) {
        super();
        activity = sunyooactivity;
    }

    public void onFinished(int code, String msg) {
        if (activity.dispatcherCallback != null) {
            activity.dispatcherCallback.onFinished(code, msg);
        }
        SyvevanActivity.backActivity();
    }
}
