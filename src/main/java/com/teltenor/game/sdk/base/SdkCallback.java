/*
 * Each public method only picks the Unity method name and hands code and message to send, which
 * builds the JSON and delivers it through UnityPlayer.UnitySendMessage.
 */
package com.teltenor.game.sdk.base;

import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends each SDK result to the game's "SdkRoot" object as {"code":..,"msg":..}.
 */
public class SdkCallback {

	public static void doLoginCallback(int code, String msg) {
		send("OnLoginCallback", code, msg);
	}

	public static void doLogoutCallback(int code, String msg) {
		send("OnLogoutCallback", code, msg);
	}

	public static void doDialogCallback(int code, String msg) {
		send("OnDialogCallback", code, msg);
	}

	private static void send(String method, int code, String msg) {
		try {
			UnityPlayer.UnitySendMessage("SdkRoot", method,
					new JSONObject().put("code", code).put("msg", msg).toString());
		} catch (JSONException e) {
			// If the JSON cannot be built, the trace is printed and the game gets nothing for that
			// result.
			e.printStackTrace();
		}
	}
}
