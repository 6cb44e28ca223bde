package host;

import com.example.gamedemo.MainActivity;
import com.syvevan.hl.BaseSdk;
import com.syvevan.sdk.PayInfo;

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
}
