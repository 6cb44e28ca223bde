// Stand-in for the Unity engine's player (the host engine is not rebuilt here): it holds the
// current activity, and what the plug-in sends to the game is only logged under tag "UnityPlayer".
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {

	public static Activity currentActivity;

	public UnityPlayer(Activity activity) {
		currentActivity = activity;
	}

	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("UnityPlayer", gameObject + "." + method + "(" + message + ")");
	}
}
