package com.teltenor.game.sdk.base;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

/**
 * The game's activity: it creates the Unity player, then sets the IGameSdk and inits the SDK.
 */
public abstract class PluginActivity extends Activity implements IActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new UnityPlayer(this);
		setGameSdk();
		InitSdk();
	}
}
