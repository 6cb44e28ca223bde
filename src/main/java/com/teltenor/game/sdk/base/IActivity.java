package com.teltenor.game.sdk.base;

import android.graphics.drawable.Drawable;

/**
 * The plug-in activity's part: its app info, and where it sets its IGameSdk and inits the SDK.
 */
public interface IActivity {

	String getAppName();

	int getAppIconId();

	Drawable getAppIcon();

	Drawable getInfoIcon();

	void InitSdk();

	void setGameSdk();
}
