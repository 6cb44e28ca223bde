/*
 * Robolectric tests that start the Unity plug-in activity through Host and call its IGameSdk,
 * taken from SdkRoot, as the game would. What the game receives is read back from log entries
 * tagged UnityPlayer. The tests also check toasts, dialogs, SdkProxy data and BaseSdk's PayInfo.
 * Every test begins with started().
 */
package com.teltenor.game.hl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.pelratix.proxy.SdkProxy;
import com.syvevan.hl.BaseSdk;
import com.syvevan.sdk.PayInfo;
import com.teltenor.game.sdk.SdkRoot;
import com.teltenor.game.sdk.base.IGameSdk;
import com.teltenor.game.sdk.skymobi.GameSdk;
import com.unity3d.player.UnityPlayer;

import host.Host;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KingLandsPluginActivityTest {

	/** The plug-in started as the game starts it, past its init. */
	private static Host started() throws Exception {
		// Cleared first, so the wait below ends only when this start's init sets the flag again,
		// not on a flag left over from an earlier test.
		KingLandsPluginActivity.isInst = false;
		Host host = new Host(KingLandsPluginActivity.class);
		host.settleUntil(() -> KingLandsPluginActivity.isInst, 5000);
		return host;
	}

	private static IGameSdk game() {
		return SdkRoot.getGameSdk();
	}

	/** What the game has received. */
	private static List<String> received() {
		// Messages sent to the game are read as the log entries under the UnityPlayer tag.
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer"))
			messages.add(item.msg);
		return messages;
	}

	private static void login(Host host, String account) throws Exception {
		Host.server().addAccount(account, "pw");
		game().login("");
		host.settle(300);
		host.type("账号", account);
		host.click("登录");
		host.settleUntil(() -> !received().isEmpty(), 5000);
	}

	@Test
	public void startSetsTheGameSdkAndInitsTheProxy() throws Exception {
		Host host = started();
		assertTrue(KingLandsPluginActivity.isInst);
		assertTrue(game() instanceof GameSdk);
		assertSame(host.top(), UnityPlayer.currentActivity);
		assertEquals("100", SdkProxy.getInstance().getSdkData().getChannel());
	}

	@Test
	public void loginBeforeTheInitIsDropped() throws Exception {
		Host host = started();
		// Clearing the flag after the start makes the plug-in look uninitialised, so the login
		// call must open no dialog.
		KingLandsPluginActivity.isInst = false;
		game().login("");
		host.settle(300);
		assertNull(Host.dialog());
	}

	@Test
	public void loginSendsCallback10AndTogglesTheBar() throws Exception {
		Host host = started();
		login(host, "unityplayer");
		assertEquals("[SdkRoot.OnLoginCallback({\"code\":10,\"msg\":\"登录成功\"})]", received().toString());
		assertEquals("显示", ShadowToast.getTextOfLatestToast());
		String uid = SdkProxy.getInstance().getUserData().getPlatUid();
		// OPENID gives the platform uid from SdkProxy, INFO a string beginning with "tk" and that
		// uid, and SIGN nothing.
		assertEquals(uid, game().getExtraValue(GameSdk.ExtraValueType_OPENID));
		assertTrue(game().getExtraValue(GameSdk.ExtraValueType_INFO).startsWith("tk" + uid));
		assertNull(game().getExtraValue(GameSdk.ExtraValueType_SIGN));
	}

	@Test
	public void failedLoginSendsNoLoginCallback() throws Exception {
		Host host = started();
		game().login("");
		host.settle(300);
		host.type("账号", "nobody");
		host.click("登录");
		assertTrue(host.settleUntil(() -> "账号不存在".equals(ShadowToast.getTextOfLatestToast()), 5000));
		assertEquals("[]", received().toString());
	}

	@Test
	public void payUsesTheRoleAndServerFromEnterUi() throws Exception {
		Host host = started();
		game().enterUI("{\"uiType\":201,\"roleName\":\"关羽\",\"serverId\":\"s1\"}");
		game().pay("{\"tradeNo\":\"T9\",\"mount\":6}");
		assertTrue(host.settleUntil(() -> host.screen().contains("60元宝 6元"), 5000));
		PayInfo payInfo = BaseSdk.getInstance().getPayInfo();
		// An amount of 6 shows as 60元宝 for 6元 and is stored as "600", a hundredfold. Role name and
		// server come from the earlier enterUI call with uiType 201.
		assertEquals("600", payInfo.getMoneyAmount());
		assertEquals("关羽", payInfo.getAppNickName());
		assertEquals("s1", payInfo.getAppServerId());
		assertEquals("T9", payInfo.getCustomTradeNum());
	}

	@Test
	public void badJsonGivesDialogCallback3() throws Exception {
		Host host = started();
		game().pay("{\"tradeNo\":\"T9\"}");
		game().enterUI("not json");
		host.settle(200);
		String error = "SdkRoot.OnDialogCallback({\"code\":3,\"msg\":\"初始化参数设置错误!\"})";
		// The pay JSON without mount and the non-JSON enterUI argument each give the same code 3
		// dialog callback, so there are two equal entries.
		assertEquals("[" + error + ", " + error + "]", received().toString());
	}

	@Test
	public void switchAccountSendsLogoutCallback10() throws Exception {
		Host host = started();
		// uiType 1001 is the switch-account request; the game then receives only the logout
		// callback.
		game().enterUI("{\"uiType\":1001}");
		host.settle(200);
		assertEquals("[SdkRoot.OnLogoutCallback({\"code\":10,\"msg\":\"退出成功\"})]", received().toString());
	}

	@Test
	public void exitSendsLogoutCallbackThenFinishes() throws Exception {
		Host host = started();
		KingLandsPluginActivity activity = (KingLandsPluginActivity) host.top();
		game().exitSdk();
		host.settle(200);
		assertEquals("[SdkRoot.OnLogoutCallback({\"code\":10,\"msg\":\"退出成功\"})]", received().toString());
		// exitSdk must send the logout callback and finish the activity within 200 ms.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void sdkTypeAssetsAndResume() throws Exception {
		Host host = started();
		assertEquals(1079, game().getSdkType());
		assertTrue(((GameSdk) game()).getFromAssets("shzy_config.properties").contains("GAMEID=1001"));
		// A missing asset gives an empty string rather than an error.
		assertEquals("", ((GameSdk) game()).getFromAssets("none.txt"));
		game().onResume();
		assertEquals("显示暂停页", ShadowToast.getTextOfLatestToast());
	}
}
