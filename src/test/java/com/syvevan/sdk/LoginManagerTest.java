/*
 * Robolectric tests of the login panel against the test server. They cover login, register,
 * one-tap register and password reset, and switching between these parts. Results are read from
 * toasts, the screen text and SdkProxy's user data.
 */
package com.syvevan.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.widget.TextView;

import com.pelratix.proxy.SdkProxy;

import host.DemoApp;
import host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginManagerTest {

	/** The demo app with the login panel open. */
	private static Host panel() throws Exception {
		// The demo is opened logged out, then its login button opens the panel.
		Host host = DemoApp.opened(null);
		host.click("登录");
		return host;
	}

	private static boolean toast(Host host, String text) throws Exception {
		return host.settleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
	}

	@Test
	public void loginReachesTheGameWithTheServersUid() throws Exception {
		// The account exists on the server before the panel opens.
		Host.server().addAccount("player1", "secret");
		Host host = panel();
		// The game notice loads asynchronously, so the test waits until its text view has text.
		host.settleUntil(() -> ((TextView) Host.dialog().findViewById(
				ResUtil.getResourceId(host.top(), "id", "shzy_game_notice0"))).length() > 0, 5000);
		assertTrue(host.screen().contains("游戏1001公告"));
		host.type("账号", "player1");
		host.click("登录");
		assertTrue(toast(host, "登录成功"));
		String uid = SdkProxy.getInstance().getUserData().getId();
		// The uid is "1" followed by five digits.
		assertTrue(uid.matches("1\\d{5}"));
		// The plat uid is the same id the server gave.
		assertEquals(uid, SdkProxy.getInstance().getUserData().getPlatUid());
		// The access token begins with "tk" and the uid.
		assertTrue(SdkProxy.getInstance().getUserData().getAccessToken().startsWith("tk" + uid));
		// A successful login closes the panel.
		assertNull(Host.dialog());
	}

	@Test
	public void accountNameWithAPlusReachesTheServerAsTyped() throws Exception {
		// In a form-encoded request an unescaped '+' is read as a space, so success shows the name
		// arrived unchanged.
		Host.server().addAccount("li+wang", "pw");
		Host host = panel();
		host.type("账号", "li+wang");
		host.click("登录");
		assertTrue(toast(host, "登录成功"));
	}

	@Test
	public void unreadableRepliesCloseTheWaitingDialog() throws Exception {
		Host host = panel();
		// baseUrl is static and switched after the panel opens, so every request below gets an
		// unreadable reply.
		ApiUrl.baseUrl = DemoApp.unreadableServer();
		// The labels step through the parts: login, open register, register, one-tap register,
		// back to login, open reset, submit reset.
		for (String button : new String[] {"登录", "注册账号", "注册", "一键注册", "返回登录", "修改密码", "修改密码"}) {
			host.click(button);
			// Each failed reply must close the waiting ProgressDialog before the next button is
			// pressed.
			assertTrue(button, host.settleUntil(() -> !(Host.dialog() instanceof ProgressDialog), 5000));
		}
	}

	@Test
	public void wrongAccountGetsTheServersMessageAndNoUid() throws Exception {
		Host host = panel();
		host.type("账号", "nobody");
		host.click("登录");
		assertTrue(toast(host, "账号不存在"));
		// A refused login sets no user id.
		assertNull(SdkProxy.getInstance().getUserData().getId());
		// The login part stays, with the typed account still filled in.
		assertTrue(host.screen().contains("{账号: nobody}"));
	}

	@Test
	public void registerThenLogsIn() throws Exception {
		Host host = panel();
		host.click("注册账号");
		host.type("账号", "newplayer");
		host.type("密码", "pw");
		host.click("注册");
		assertTrue(toast(host, "登录成功"));
		assertTrue(SdkProxy.getInstance().getUserData().getId() != null);
	}

	@Test
	public void registeringATakenNameKeepsTheRegisterPart() throws Exception {
		Host.server().addAccount("taken", "x");
		Host host = panel();
		host.click("注册账号");
		host.type("账号", "taken");
		host.click("注册");
		assertTrue(toast(host, "用户名已存在"));
		// After a refusal the register part, with its one-tap button, stays open.
		assertTrue(host.screen().contains("一键注册"));
	}

	@Test
	public void oneTapRegisterShowsTheNewAccountOnTheLoginPart() throws Exception {
		Host host = panel();
		host.click("注册账号");
		host.click("一键注册");
		assertTrue(toast(host, "注册成功"));
		// The new account is "hl1" and four digits, shown on the login part with its
		// remember-password box.
		assertTrue(host.screen().matches("(?s).*\\{账号: hl1\\d{4}\\}.*<记住密码>.*"));
	}

	@Test
	public void resetPasswordReturnsToTheLoginPart() throws Exception {
		Host.server().addAccount("forgetful", "old");
		Host host = panel();
		host.click("修改密码");
		host.type("账号", "forgetful");
		// The first click opens the reset part and this one submits it.
		host.click("修改密码");
		assertTrue(toast(host, "密码修改成功"));
		assertTrue(host.screen().contains("{账号: forgetful}"));
	}

	@Test
	public void returnSwitchesBackToTheLoginPart() throws Exception {
		Host host = panel();
		host.click("注册账号");
		assertTrue(host.screen().contains("<一键注册>"));
		host.click("返回登录");
		assertTrue(host.screen().contains("<记住密码>"));
	}
}
