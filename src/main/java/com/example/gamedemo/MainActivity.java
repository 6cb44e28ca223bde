/*
 * Demo screen that drives an SDK through the SdkProxy singleton. onCreate switches UriList into
 * debug mode and initialises the SDK with this activity. It then wires six buttons to the proxy's
 * showbar, logout, login, pay, exit and switch-account calls. Results from the listener-based
 * calls come back in callbacks that mostly show a Toast; the exit callback also closes the
 * activity.
 */
package com.example.gamedemo;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.pelratix.common.OmnExitListener;
import com.pelratix.common.OmnInitListener;
import com.pelratix.common.OmnLoginListener;
import com.pelratix.common.OmnPayListener;
import com.pelratix.common.OmnSwitchAccountListener;
import com.pelratix.common.PayData;
import com.pelratix.proxy.SdkProxy;
import com.pelratix.proxy.UriList;

public class MainActivity extends Activity {

    /**
     * All six button fields are assigned once in onCreate and used only there to attach click
     * listeners.
     */
    private Button switchBtn;

    private Button exitBtn;

    private Button payBtn;

    private Button loginBtn;

    private Button logoutBtn;

    private Button showbarBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Called before init, so whatever this setting changes is already in place when init runs.
        UriList.setDebug(true);
        // The init callback ignores its result code, so nothing here keeps the buttons from
        // calling the SDK if init reports failure.
        SdkProxy.getInstance().init(MainActivity.this, new OmnInitListener() {

            @Override
            public void onFinished(int code) {
            }
        });


        showbarBtn = (Button) findViewById(R.id.showbarbtn);
        showbarBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The boolean argument is passed as true; no button here calls showbar with false.
                SdkProxy.getInstance().showbar(MainActivity.this, true);
            }
        });

        logoutBtn = (Button) findViewById(R.id.logoutButton1111);
        logoutBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                SdkProxy.getInstance().logout(MainActivity.this);
            }
        });


        loginBtn = (Button) findViewById(R.id.button1234);
        loginBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The second argument is passed as null; the outcome arrives only through the
                // listener's status and message.
                SdkProxy.getInstance().login(MainActivity.this, null, new OmnLoginListener() {
                    @Override
                    public void onFinished(int status, String message) {

                        System.out.println("arg0=" + status);
                        System.out.println("arg1=" + message);
                        // The user id is read from the proxy in the callback whatever the status
                        // is, so the log shows what the proxy holds at that moment, even after a
                        // failed login.
                        Log.i("demo", "id=" + SdkProxy.getInstance().getUserData().getId() + ",status=" + status);
                        Toast.makeText(MainActivity.this, message, Toast.LENGTH_LONG).show();
                    }
                });
            }
        });


        payBtn = (Button) findViewById(R.id.btn_pay);
        payBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every field is filled with a fixed string, including numeric ones such as amount
                // "100", goods count "1" and exchange rate "10", so each tap sends the same order
                // number "12345".
                PayData payData = new PayData();
                payData.setAppNickName("昵称");
                payData.setCustomTradeNum("12345");
                payData.setProductId("1");
                payData.setProductName("名称");
                payData.setMoneyAmount("100");
                payData.setGoodsNum("1");
                payData.setExchangeRate("10");
                payData.setMoneyUnit("元宝");
                payData.setSubChannel("1");
                payData.setServerId("1");


                payData.setAppExt1("123");
                payData.setAppName("测试项目");

                SdkProxy.getInstance().pay(MainActivity.this, payData, new OmnPayListener() {
                    @Override
                    public void onFinished(int status, String message) {
                        // Only the SDK's message is shown; the status code is not checked.
                        Toast.makeText(MainActivity.this, message, Toast.LENGTH_LONG).show();
                    }
                });
            }
        });

        exitBtn = (Button) findViewById(R.id.btn_exit);
        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SdkProxy.getInstance().onExit(MainActivity.this, new OmnExitListener() {
                    @Override
                    public void onFinished() {
                        Toast.makeText(MainActivity.this, "注销成功", Toast.LENGTH_LONG).show();
                        // finish() runs only inside the exit callback, so the activity stays open
                        // unless the SDK calls onFinished.
                        finish();
                    }
                });
            }
        });


        switchBtn = (Button) findViewById(R.id.btn_switch);
        switchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SdkProxy.getInstance().switchAccount(MainActivity.this, new OmnSwitchAccountListener() {
                    @Override
                    public void onFinished(int status) {
                        // The raw status integer is shown as-is; no value is treated as success or
                        // failure here.
                        Toast.makeText(MainActivity.this, "切换状态=" + status, Toast.LENGTH_LONG).show();
                    }
                });
            }
        });


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so the options menu has no entries.
        return true;
    }


}
