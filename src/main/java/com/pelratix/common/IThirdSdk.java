package com.pelratix.common;

import android.app.Activity;

/**
 * Contract for each channel adapter. pay takes payUrl separately from PayData, and login takes the
 * server id and a key per call.
 */
public interface IThirdSdk {

    /**
     * 接入第三方SDK 初始化
     *
     * @param activity
     * @param listener
     */
    void init(Activity activity, OmnInitListener listener);

    /**
     * 初始化所有第三方SDK
     */
    void initSDK();

    /**
     * 登陆接口
     *
     * @param activity
     * @param serverId
     * @param appKey
     * @param listener
     */
    void login(Activity activity, String serverId, String appKey, LoginResultListener listener);

    /**
     * 支付接口
     *
     * @param activity
     * @param payData
     * @param payUrl
     * @param payListener
     */
    void pay(Activity activity, PayData payData, String payUrl , OmnPayListener payListener);

    /**
     * flag chooses which state the bar should take. GameSdk alternates it on each login.
     */
    void showbar(Activity activity, boolean flag);

    void onResume(Activity activity, OmnResumeListener listener);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    /**
     * 测试支付接口
     *
     * @param activity
     * @param payData
     * @param payUrl
     */
    void testThirdPay(Activity activity, PayData payData , String payUrl);

    /**
     * 退出接口
     *
     * @param activity
     * @param listener
     */
    void onExit(Activity activity, OmnExitListener listener);

    /**
     * GameSdk treats a listener value of 1 as a completed logout.
     */
    void switchAccount(Activity activity, OmnSwitchAccountListener listener);

    void logout(Activity activity);

}
