/*
 * Plugin activity that registers itself and a GameSdk with SdkRoot, starts SdkProxy against
 * Unity's current activity, and forwards onResume and onStop to SdkProxy. The app name and icon
 * getters return null or 0.
 */
package com.teltenor.game.hl;

import android.graphics.drawable.Drawable;

import com.teltenor.game.sdk.SdkRoot;
import com.teltenor.game.sdk.base.IActivity;
import com.teltenor.game.sdk.base.PluginActivity;
import com.teltenor.game.sdk.skymobi.GameSdk;
import com.unity3d.player.UnityPlayer;
import com.pelratix.common.OmnInitListener;
import com.pelratix.common.OmnResumeListener;
import com.pelratix.proxy.SdkProxy;

public class KingLandsPluginActivity extends PluginActivity implements IActivity {
	
	public static boolean isInst = false;

	@Override
	public String getAppName() {
		return null;
	}

	@Override
	public int getAppIconId() {
		return 0;
	}

	@Override
	public Drawable getAppIcon() {
		return null;
	}

	@Override
	public Drawable getInfoIcon() {
		return null;
	}

	@Override
	public void InitSdk() {
		
		//把我们的activity设置给sdk框架
		SdkRoot.setActivity(this);
		
		SdkProxy.getInstance().init(UnityPlayer.currentActivity, new OmnInitListener() {
			
			@Override
			public void onFinished(int code) {
				// isInst becomes true for any finish code, success or not, and nothing in this
				// class resets it.
				isInst = true;
			}
		});
	}

	@Override
	public void setGameSdk() {
		SdkRoot.setGameSdk(new GameSdk());
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// The resume listener's onFinished is empty, so completion of the resume call has no
		// effect here.
		SdkProxy.getInstance().onResume(this, new OmnResumeListener() {
			
			@Override
			public void onFinished() {
			}
		});
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		SdkProxy.getInstance().onStop(this);
	}
}
