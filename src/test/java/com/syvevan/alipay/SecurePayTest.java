/*
 * Robolectric tests of paying through the secure pay service from the SDK pay screen. Each test
 * opens the demo, logs in, opens the 1-yuan pay screen and records game results as "code:message".
 * Some feed AlipayResultHandler directly with a built Message to reach the signature and error
 * paths.
 */
package com.syvevan.alipay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Message;

import com.pelratix.proxy.SdkProxy;
import com.secure.payer.service.SecurePayService;
import com.syvevan.sdk.SyvevanActivity;

import host.DemoApp;
import host.Host;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SecurePayTest {

	/**
	 * Filled by DemoApp.payScreen with each pay result the game receives.
	 */
	private final List<String> results = new ArrayList<String>();

	@After
	public void unpaid() {
		// The paid flag is static on SecurePayService, so it is cleared after each test.
		SecurePayService.setPaid(false);
	}

	/** The demo app (logged in when account is not null) on the pay screen for 1 yuan. */
	private Host payScreen(String account) throws Exception {
		Host host = DemoApp.opened(account);
		DemoApp.payScreen(host, results);
		return host;
	}

	private static boolean shows(Host host, String text) throws Exception {
		return host.settleUntil(() -> host.screen().contains(text), 5000);
	}

	@Test
	public void paidSecurePayReports1AndClosesThePayScreen() throws Exception {
		// The pay service must be bound first; missingServiceIsReported leaves this out.
		Host.bindSecurePay();
		SecurePayService.setPaid(true);
		Host host = payScreen("alipayer");
		SyvevanActivity activity = (SyvevanActivity) host.top();
		host.click("支付宝");
		host.click("确认支付");
		// Status 9000 is the success alert; the game gets code 1.
		assertTrue(shows(host, "支付成功。交易状态码：9000"));
		assertEquals("[1:支付成功]", results.toString());
		host.click("确定");
		assertTrue(activity.isFinishing());
	}

	@Test
	public void unpaidSecurePayReports0() throws Exception {
		Host.bindSecurePay();
		Host host = payScreen("alipayer2");
		host.click("支付宝");
		host.click("确认支付");
		// Without setPaid the service answers 6001 and the game gets code 0.
		assertTrue(shows(host, "支付失败。交易状态码:6001"));
		assertEquals("[0:支付失败]", results.toString());
	}

	@Test
	public void orderWithoutUserIsRefusedWithTheFailureAlert() throws Exception {
		Host.bindSecurePay();
		// Clearing the plat uid leaves the order without a user; the alert shows but the game gets
		// no result.
		SdkProxy.getInstance().getUserData().setPlatUid(null);
		Host host = payScreen(null);
		host.click("支付宝");
		host.click("确认支付");
		assertTrue(shows(host, "支付失败。"));
		assertTrue(results.isEmpty());
	}

	@Test
	public void amountBelow1IsRefused() throws Exception {
		Host.bindSecurePay();
		Host host = payScreen("alipayer3");
		host.click("支付宝");
		host.type("充值金额（元）：", "0");
		host.click("确认支付");
		// An amount of 0 is refused by toast before any order is made.
		assertEquals("充值金额最低为1元", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void wrongSignIsReportedAndNotPaid() throws Exception {
		Host.bindSecurePay();
		Host host = payScreen("alipayer4");
		PayManager manager = PayManager.getInstance(host.top());
		Message msg = new Message();
		// A what of 1 with a result string whose sign does not match makes the handler's signature
		// check fail.
		msg.what = 1;
		msg.obj = "resultStatus={9000};memo={};result={partner=\"1001\"&total_fee=\"1000\""
				+ "&sign_type=\"MD5\"&sign=\"0123456789abcdef0123456789abcdef\"&success=\"true\"}";
		new AlipayResultHandler(manager).handleMessage(msg);
		assertTrue(shows(host, "支付结果签名验证失败"));
		assertTrue(results.isEmpty());
	}

	@Test
	public void failedRemoteCallReports0() throws Exception {
		Host.bindSecurePay();
		Host host = payScreen(null);
		Message msg = new Message();
		msg.what = 1;
		// The exception's text is shown as it is, and the game gets code 0.
		msg.obj = new IllegalStateException("pay service gone").toString();
		new AlipayResultHandler(PayManager.getInstance(host.top())).handleMessage(msg);
		assertTrue(shows(host, "pay service gone"));
		assertEquals("[0:支付失败]", results.toString());
	}

	@Test
	public void missingServiceIsReported() throws Exception {
		// The service is never bound, so paying reports it as not installed and the game gets no
		// result.
		Host host = payScreen("alipayer5");
		host.click("支付宝");
		host.click("确认支付");
		assertTrue(shows(host, "未安装安全支付服务"));
		assertTrue(results.isEmpty());
	}
}
