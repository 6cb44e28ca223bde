/*
 * Bridges the Unity game to SdkProxy: entry points called by the game, several taking a JSON
 * string, mostly move to the UI thread with runOnUiThread, call the matching SdkProxy method and
 * report back through SdkCallback. Session state lives in plain fields shared across calls: a
 * successful login fills id, token and channel, enterUI with uiType 201 fills rolename and
 * serverId, and pay reads them all, so pay should come after both. getExtraValue hands id and
 * token back to the game.
 */
package com.teltenor.game.sdk.skymobi;

import android.util.Log;

import com.teltenor.game.hl.KingLandsPluginActivity;
import com.teltenor.game.sdk.SdkTypeConstant;
import com.teltenor.game.sdk.base.IGameSdk;
import com.teltenor.game.sdk.base.SdkCallback;
import com.unity3d.player.UnityPlayer;
import com.pelratix.common.OmnExitListener;
import com.pelratix.common.OmnLoginListener;
import com.pelratix.common.OmnPayListener;
import com.pelratix.common.OmnResumeListener;
import com.pelratix.common.OmnSwitchAccountListener;
import com.pelratix.common.PayData;
import com.pelratix.proxy.SdkProxy;

import java.io.InputStream;

import org.apache.http.util.EncodingUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class GameSdk implements IGameSdk {

    /**
     * Value types accepted by getExtraValue; 103 (SIGN) has no case there and yields null.
     */
    public static final int ExtraValueType_OPENID = 101;
    public static final int ExtraValueType_INFO = 102;
    public static final int ExtraValueType_SIGN = 103;

    String id;

    /**
     * Flipped on every successful login, so the first one passes true to showbar and the next
     * passes false.
     */
    boolean isShowBar = false;
    String channel, platuid;

    String serverId;
    String rolename;
    String token;
    /**
     * Set by pay after being multiplied by 100, and read only inside that call.
     */
    int mount;

    @Override
    public void initSdk(String arg) {

    }

    @Override
    public void login(String arg) {
        // If KingLandsPluginActivity.isInst is false, the request is dropped and the game gets no
        // callback.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (KingLandsPluginActivity.isInst) {
                    login();
                }
            }
        });
    }

    void login() {
        SdkProxy.getInstance().login(UnityPlayer.currentActivity, null, new OmnLoginListener() {
            // Only a finish with code 1 (logged in) reaches the game: code 10, and the session
            // fields are re-read from SdkProxy.
            @Override
            public void onFinished(int code, String msg) {
                System.out.println("arg0=" + code);
                System.out.println("arg1=" + msg);
                if (code != 1)
                    return;
                token = SdkProxy.getInstance().getUserData().getAccessToken();
                id = SdkProxy.getInstance().getUserData().getId();
                Log.i("GameSdk", "id++ = " + id);
                channel = SdkProxy.getInstance().getSdkData().getChannel();
                platuid = SdkProxy.getInstance().getUserData().getPlatUid();

                SdkCallback.doLoginCallback(10, "登录成功");
                isShowBar = !isShowBar;
                SdkProxy.getInstance().showbar(UnityPlayer.currentActivity, isShowBar);
            }
        });
    }

    @Override
    public void logout() {

    }

    @Override
    public void pay(String arg) {
        try {
            JSONObject jobj = new JSONObject(arg);

            // Both keys are required: a missing tradeNo or mount, or an arg that is not JSON,
            // jumps to the catch, and the game gets dialog code 3 with no payment attempted.
            final String tradeNo = jobj.getString("tradeNo");
            mount = jobj.getInt("mount");
            // Example: mount 6 becomes 600, so money is "600" and productName is "60元宝" (600 / 10,
            // integer division).
            mount = mount * 100;
            final String money = String.valueOf(mount);
            final String productName = mount / 10 + "元宝";

            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // rolename, channel and serverId are read when the Runnable runs; they are
                    // null if enterUI 201 or a successful login has not happened yet.
                    PayData info = new PayData();
                    info.setAppNickName(rolename);//游戏内角色名
                    info.setCustomTradeNum(tradeNo);
                    info.setProductId("1000");
                    info.setProductName(productName);
                    info.setMoneyAmount(money);
                    info.setGoodsNum("1");
                    info.setExchangeRate("10");
                    info.setMoneyUnit("元宝");
                    info.setSubChannel(channel);
                    info.setServerId(serverId);
                    info.setAppExt1("123");
                    info.setAppName("三国世界");//游戏名

                    // The listener ignores the result, so the game gets no payment callback from
                    // this layer.
                    SdkProxy.getInstance().pay(UnityPlayer.currentActivity, info, new OmnPayListener() {
                        @Override
                        public void onFinished(int code, String msg) {
                        }
                    });

                }
            });


        } catch (JSONException e) {
            SdkCallback.doDialogCallback(3, "初始化参数设置错误!");
        }

    }

    @Override
    public void enterUI(final String arg) {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    final JSONObject jobj = new JSONObject(arg);
                    // A missing or non-integer uiType, or bad JSON, goes to the catch and shows
                    // dialog code 3.
                    int uiType = jobj.getInt("uiType");
                    switch (uiType) {
                        case 201:

                            // optString returns "" instead of throwing when a key is absent, so a
                            // 201 message missing a key blanks the old value.
                            rolename = jobj.optString("roleName");
                            serverId = jobj.optString("serverId");
                            break;
                        case 1001:
                            //退出登录界面
                            SdkProxy.getInstance().switchAccount(UnityPlayer.currentActivity, new OmnSwitchAccountListener() {
                                @Override
                                public void onFinished(int code) {
                                    // The logout callback fires only when code is 1.
                                    if (code == 1) {
                                        SdkCallback.doLogoutCallback(10, "退出成功");
                                    }
                                }
                            });

                            break;
                        // Other uiType values are accepted and ignored.
                        default:
                            break;
                    }
                } catch (JSONException e) {
                    SdkCallback.doDialogCallback(3, "初始化参数设置错误!");
                }
            }
        });
    }

    @Override
    public void exitSdk() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The game's logout callback is sent before finish() is called on the activity.
                SdkProxy.getInstance().onExit(UnityPlayer.currentActivity, new OmnExitListener() {
                    @Override
                    public void onFinished() {
                        SdkCallback.doLogoutCallback(10, "退出成功");
                        UnityPlayer.currentActivity.finish();
                    }
                });
            }
        });
    }

    @Override
    public String getExtraValue(int valueType) {
        String result = null;
        // Before a successful login both cases return null, as do all other types.
        switch (valueType) {
            case ExtraValueType_OPENID:
                Log.i("GameSdk", " id = " + id);
                result = id;
                break;
            case ExtraValueType_INFO:
                Log.i("GameSdk", " token = " + token);
                result = token;
                break;

            default:
                break;
        }
        return result;
    }

    @Override
    public int getSdkType() {
        // Reports the huanliu code (1079) from SdkTypeConstant.
        return SdkTypeConstant.SdkType_huanliu;
    }

    @Override
    public void onResume() {
        // Unlike the other SdkProxy calls here, this one is not posted to the UI thread and runs
        // on the caller's thread.
        SdkProxy.getInstance().onResume(UnityPlayer.currentActivity, new OmnResumeListener() {
            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Falls back to the fixed id when the asset is missing, unreadable or empty, because
     * getFromAssets returns "" in those cases.
     */
    String getPacketId() {
        String pid = getFromAssets("cw_packetid.txt");
        if (pid == null || pid.length() == 0) {
            pid = "15180";
        }
        return pid;
    }

    /**
     * Reads the whole asset in a single read sized by available() and decodes it as UTF-8; any
     * exception is printed and yields an empty string.
     */
    public String getFromAssets(String fileName) {

        String result = "";

        try {
            InputStream in = UnityPlayer.currentActivity.getResources().getAssets()

                    .open(fileName);

            //获取文件的字节数

            int length = in.available();
            //创建byte数组

            byte[] buffer = new byte[length];

            //将文件中的数据读到byte数组中

            in.read(buffer);
            in.close();

            result = EncodingUtils.getString(buffer, "UTF-8");

        } catch (Exception e) {

            e.printStackTrace();

        }

        return result;
    }
}
