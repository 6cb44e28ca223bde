/*
 * Robolectric tests of SyvevanActivity, the SDK pay screen. They drive card, quick-pay and amount
 * choices by label. The test server settles card orders, and the results the game receives are
 * checked as "code:message".
 */
package com.syvevan.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.pelratix.proxy.SdkProxy;

import host.DemoApp;
import host.Host;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import standin.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class SyvevanActivityTest {

	/**
	 * Filled by DemoApp.payScreen with each result the game receives.
	 */
	private final List<String> results = new ArrayList<String>();

	/** Pays 1 yuan as the game does, the results noted as "code:message"; returns the pay screen. */
	private SyvevanActivity payScreen(Host host) throws Exception {
		Activity screen = DemoApp.payScreen(host, results);
		// A non-null payWayViews means the pay options have been built.
		assertTrue(screen instanceof SyvevanActivity && ((SyvevanActivity) screen).payWayViews != null);
		return (SyvevanActivity) screen;
	}

	private void payByCard(Host host) throws Exception {
		host.click("移动充值卡");
		host.type("请输入充值卡卡号", "1234567890");
		host.type("请输入充值卡密码", "0987654321");
		SdkServer server = Host.server();
		// The order count is taken before paying, so the wait below ends once the server holds one
		// more order.
		int orders = server.orders().size();
		host.click("确认支付");
		host.settleUntil(() -> server.orders().size() > orders, 5000);
	}

	private String lastOrder() throws Exception {
		List<String> orders = Host.server().orders();
		// The newest order is the one just placed by payByCard.
		return orders.get(orders.size() - 1);
	}

	@Test
	public void cardPayFromTheDemoButtonReportsPaid() throws Exception {
		Host host = DemoApp.opened(null);
		host.click("支付");
		assertTrue(host.settleUntil(() -> host.top() instanceof SyvevanActivity, 5000));
		// The extra 500 ms lets the pay options appear after the activity is on top.
		host.settle(500);
		assertTrue(host.screen().contains("<移动充值卡> <联通充值卡> <电信充值卡> <快捷支付> <支付宝>"));
		payByCard(host);
		// Marking the order paid on the server makes the screen report success once it sees the
		// order settled.
		Host.server().settle(lastOrder(), true);
		assertTrue(host.settleUntil(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
		// No HttpUtil log line may contain the card password typed in payByCard.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("HttpUtil"))
			assertFalse(item.msg, item.msg.contains("0987654321"));
	}

	@Test
	public void emptyCardFieldsAreRefused() throws Exception {
		Host host = DemoApp.opened(null);
		payScreen(host);
		host.click("移动充值卡");
		host.click("确认支付");
		// The number is checked before the password, so the first refusal names the number.
		assertEquals("充值卡卡号不能为空", ShadowToast.getTextOfLatestToast());
		host.type("请输入充值卡卡号", "1234567890");
		host.click("确认支付");
		assertEquals("充值卡密码不能为空", ShadowToast.getTextOfLatestToast());
		// Refused fields report nothing to the game.
		assertTrue(results.isEmpty());
	}

	@Test
	public void failedCardOrderReportsItsMessage() throws Exception {
		Host host = DemoApp.opened(null);
		payScreen(host);
		payByCard(host);
		// A failed order reports code 0 to the game.
		Host.server().settle(lastOrder(), false);
		assertTrue(host.settleUntil(() -> !results.isEmpty(), 10000));
		assertEquals("[0:支付失败]", results.toString());
	}

	@Test
	public void unreadableCardPayReplyReportsTheFailure() throws Exception {
		Host host = DemoApp.opened(null);
		payScreen(host);
		// Switched after the pay screen opens, so only the card pay reply is unreadable.
		ApiUrl.baseUrl = DemoApp.unreadableServer();
		host.click("移动充值卡");
		host.type("请输入充值卡卡号", "1234567890");
		host.type("请输入充值卡密码", "0987654321");
		host.click("确认支付");
		assertTrue(host.settleUntil(() -> !results.isEmpty(), 5000));
		assertEquals("[0:连接服务器错误]", results.toString());
	}

	@Test
	public void failedPayRequestIsReportedToTheGame() throws Exception {
		Host host = DemoApp.opened(null);
		// Switched before the pay screen, so the pay request itself fails and is reported at once.
		ApiUrl.baseUrl = DemoApp.unreadableServer();
		DemoApp.payScreen(host, results);
		assertEquals("[0:向服务器发送支付请求出错]", results.toString());
	}

	@Test
	public void unpaidCardOrderTimesOut() throws Exception {
		Host host = DemoApp.opened(null);
		payScreen(host);
		payByCard(host);
		// The order is never settled, so after up to 40 s the game gets code 6 with an empty
		// message.
		assertTrue(host.settleUntil(() -> !results.isEmpty(), 40000));
		assertEquals("[6:]", results.toString());
	}

	@Test
	public void amountChoiceAndTypedAmountUpdateTheOrder() throws Exception {
		Host host = DemoApp.opened(null);
		SyvevanActivity activity = payScreen(host);
		assertTrue(host.screen().contains("金币 1元"));
		host.click("200元");
		// A preset button sets both payAmount and the amount field.
		assertEquals(200, activity.payAmount);
		assertEquals("200", activity.amountEdit.getText().toString());
		host.click("50元");
		assertEquals(50, activity.payAmount);
		// A typed amount also updates payAmount and the goods line.
		activity.amountEdit.setText("30");
		assertEquals(30, activity.payAmount);
		assertTrue(host.screen().contains("金币 30元"));
	}

	@Test
	public void quickPayOpensThePageForTheBoundCardAndClosingItReports3() throws Exception {
		Host host = DemoApp.opened("quickpayer");
		String uid = SdkProxy.getInstance().getUserData().getPlatUid();
		// A card bound on the server for this uid, with id B77, last digits 4321 and a bank name.
		Host.server().addBoundCard(uid, "B77", "4321", "招商银行");
		payScreen(host);
		host.click("快捷支付");
		// The quick-pay option shows the bank name and the card's last four digits.
		assertTrue(host.screen().contains("招商银行4321)"));
		host.click("确认支付");
		assertTrue(host.top() instanceof WebActivity);
		String url = shadowOf((WebView) host.top().findViewById(
				ResUtil.getResourceId(host.top(), "id", "shzy_webview"))).getLastLoadedUrl();
		// The page URL carries the uid, the amount of 1 and the bound card's id.
		assertTrue(url, url.contains("/payment/sdk/fastPay.do?uid=" + uid + "&amount=1&bindid=B77"));
		WebActivity web = (WebActivity) host.top();
		host.click("返回游戏");
		// Closing the page finishes it and reports code 3 to the game.
		assertTrue(web.isFinishing());
		assertEquals("[3:快捷支付]", results.toString());
	}

	@Test
	public void backToTheGameClosesThePayScreen() throws Exception {
		Host host = DemoApp.opened(null);
		SyvevanActivity activity = payScreen(host);
		host.click("返回游戏");
		assertTrue(activity.isFinishing());
		// Leaving the pay screen reports code 3 with the button's label.
		assertEquals("[3:返回游戏]", results.toString());
	}
}
