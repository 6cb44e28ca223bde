package host;

import android.app.Activity;

import com.example.gamedemo.MainActivity;
import com.pelratix.common.PayData;
import com.pelratix.proxy.SdkProxy;
import com.syvevan.hl.BaseSdk;
import com.syvevan.sdk.PayInfo;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.List;

/** The demo app opened on the host, for the tests. */
public class DemoApp {

	/** Opens the demo app, waits for its init, and logs in with account when it is not null. */
	public static Host opened(String account) throws Exception {
		PayInfo before = BaseSdk.getInstance().getPayInfo();
		Host host = new Host(MainActivity.class);
		host.settleUntil(() -> BaseSdk.getInstance().getPayInfo() != before, 5000);
		if (account != null) {
			Host.server().addAccount(account, "pw");
			host.click("登录");
			host.type("账号", account);
			host.click("登录");
			host.settleUntil(() -> Host.dialog() == null, 5000);
		}
		return host;
	}

	/** Pays 1 yuan as the game does, each result noted as "code:message"; returns the pay screen. */
	public static Activity payScreen(Host host, List<String> results) throws Exception {
		PayData payData = new PayData();
		payData.setProductName("金币");
		payData.setMoneyAmount("100");
		payData.setCustomTradeNum("order-1");
		SdkProxy.getInstance().pay(host.top(), payData, (code, msg) -> results.add(code + ":" + msg));
		host.settleUntil(() -> host.screen().contains("<支付宝>") || !results.isEmpty(), 5000);
		return host.top();
	}

	/** Starts a server that answers every request with "x", which is not JSON; returns its address. */
	public static String unreadableServer() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, 1);
			exchange.getResponseBody().write('x');
			exchange.close();
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}
}
