package com.teltenor.game.sdk.base;

/**
 * What the game calls on the platform SDK.
 */
public interface IGameSdk {

	void initSdk(String arg);

	void login(String arg);

	void logout();

	void pay(String arg);

	void enterUI(String arg);

	void exitSdk();

	String getExtraValue(int valueType);

	int getSdkType();

	void onResume();

	void onPause();

	void onDestroy();
}
