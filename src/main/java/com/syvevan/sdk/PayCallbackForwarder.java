package com.syvevan.sdk;

class PayCallbackForwarder implements SIDispatcherCallback {

    final SyvevanActivity activity;

    PayCallbackForwarder(SyvevanActivity sunyooactivity) {
        super();
        activity = sunyooactivity;
    }

    public void onFinished(int i, String s) {
        if (activity.dispatcherCallback != null) {
            activity.dispatcherCallback.onFinished(i, s);
        }
        SyvevanActivity.backActivity();
    }
}
