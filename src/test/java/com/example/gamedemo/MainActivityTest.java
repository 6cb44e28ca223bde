/*
 * Robolectric tests that open the demo game through DemoApp and press its buttons by label with
 * Host. They check the SDK state or the latest toast that each button leaves.
 */
package com.example.gamedemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.fennoto.plugin.HLSdk;
import com.pelratix.proxy.SdkProxy;
import com.syvevan.hl.BaseSdk;
import com.syvevan.sdk.PayInfo;

import host.DemoApp;
import host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void openingInitsTheHlSdkAfterTheUpdateCheck() throws Exception {
		// The PayInfo is taken before opening, so a different object afterwards shows that init
		// ran.
		PayInfo before = BaseSdk.getInstance().getPayInfo();
		// A null account opens the demo without logging in.
		DemoApp.opened(null);
		assertNotSame(before, BaseSdk.getInstance().getPayInfo());
		assertTrue(SdkProxy.getInstance().getSdk() instanceof HLSdk);
		assertEquals("1001", BaseSdk.getInstance().getPayInfo().getGameId());
		assertEquals("100", BaseSdk.getInstance().getPayInfo().getChannel());
	}

	@Test
	public void logoutShowsTheDebugToast() throws Exception {
		Host host = DemoApp.opened(null);
		host.click("注销");
		assertEquals("注销账号", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void showbarShowsTheBar() throws Exception {
		Host host = DemoApp.opened(null);
		host.click("显示悬浮窗");
		assertEquals("显示", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void switchAccountReportsItsState() throws Exception {
		Host host = DemoApp.opened(null);
		host.click("切换账号");
		assertEquals("切换状态=1", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void exitFinishesTheActivityFromTheExitCallback() throws Exception {
		Host host = DemoApp.opened(null);
		// The activity is kept before the click, because the top of the host may change once it
		// finishes.
		MainActivity activity = (MainActivity) host.top();
		host.click("退出");
		assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
		// Exiting must both show the exit callback's toast and finish the game activity.
		assertTrue(activity.isFinishing());
	}
}
