/*
 * Robolectric tests of the update check that runs when MainActivity opens. The server's latest and
 * minimum versions decide whether an update dialog appears, whether it can be put off, and when
 * the SDK init goes on.
 */
package com.pelratix.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.example.gamedemo.MainActivity;
import com.syvevan.hl.BaseSdk;
import com.syvevan.sdk.PayInfo;

import host.Host;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {

	/**
	 * Host.server() is shared, so the versions are reset after each test to keep an update prompt
	 * out of the next one.
	 */
	@After
	public void noUpdate() throws Exception {
		Host.server().setLatestVersion(1);
		Host.server().setMinVersion(0);
	}

	@Test
	public void updateNowDownloadsTheFileAndStartsItsInstall() throws Exception {
		// A latest version of 2 makes the server offer an update.
		Host.server().setLatestVersion(2);
		Host host = new Host(MainActivity.class);
		host.click("立即更新");
		// The download runs in the background; wait up to 5 s for the install intent to be
		// recorded.
		assertTrue(host.settleUntil(() -> !host.otherIntents.isEmpty(), 5000));
		Intent install = host.otherIntents.get(0);
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(install.getData().getPath());
		assertTrue(apk.getName().startsWith("1001_100_1_"));
		// The whole 65536-byte file must be on disk before the install is started.
		assertEquals(65536, apk.length());
	}

	@Test
	public void updateLaterGoesOnWithTheInit() throws Exception {
		Host.server().setLatestVersion(2);
		PayInfo before = BaseSdk.getInstance().getPayInfo();
		Host host = new Host(MainActivity.class);
		// While the dialog is open, init has not run yet and PayInfo is unchanged.
		assertTrue(host.settleUntil(() -> Host.dialog() != null, 5000));
		assertSame(before, BaseSdk.getInstance().getPayInfo());
		host.click("稍后更新");
		// Putting the update off lets init run and replace PayInfo.
		assertTrue(host.settleUntil(() -> BaseSdk.getInstance().getPayInfo() != before, 5000));
	}

	@Test
	public void declinedForcedUpdateClosesTheGame() throws Exception {
		Host.server().setLatestVersion(2);
		// The minimum version equals the latest, so the update is forced and declining it finishes
		// the game.
		Host.server().setMinVersion(2);
		Host host = new Host(MainActivity.class);
		MainActivity activity = (MainActivity) host.top();
		host.click("稍后更新");
		assertTrue(activity.isFinishing());
	}

	@Test
	public void serverDownToastsAndGoesOnWithTheInit() throws Exception {
		String server = System.getProperty("pelratix.debugServer");
		// Nothing listens on port 1, so the version request fails.
		System.setProperty("pelratix.debugServer", "http://127.0.0.1:1");
		try {
			PayInfo before = BaseSdk.getInstance().getPayInfo();
			Host host = new Host(MainActivity.class);
			assertTrue(host.settleUntil(() -> BaseSdk.getInstance().getPayInfo() != before, 5000));
			assertEquals("连接服务器错误", ShadowToast.getTextOfLatestToast());
		} finally {
			// The property is restored even if the test fails, so later tests use the usual
			// server.
			System.setProperty("pelratix.debugServer", server);
		}
	}
}
