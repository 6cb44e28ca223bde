// Starts the demo app (-Dapp=demo, the default) or the Unity plug-in (-Dapp=plugin) on the
// Robolectric host with the server stand-in, runs the steps given in -Dsteps and prints what the
// screen shows, and for the plug-in what the game receives, after the start and after each step.
// Steps, split by ';':  TEXT clicks the shown button with that text;  HINT=VALUE types into the
// field with that hint;  game:METHOD or game:METHOD:ARG calls GameSdk through SdkRoot as the game
// does (login, pay, enterUI, exitSdk, getExtraValue, getSdkType, onResume);  wait:MS lets the app
// run longer;  securepay binds the secure-pay stand-in service.
package host;

import android.util.Log;

import com.example.gamedemo.MainActivity;
import com.teltenor.game.hl.KingLandsPluginActivity;
import com.teltenor.game.sdk.SdkRoot;
import com.teltenor.game.sdk.base.IGameSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HostStart {

	@Test
	public void run() throws Exception {
		boolean plugin = "plugin".equals(System.getProperty("app"));
		Host host = new Host(plugin ? KingLandsPluginActivity.class : MainActivity.class);
		host.settle(1500);
		print(host, "start");
		String steps = System.getProperty("steps", "");
		for (String step : steps.split(";")) {
			if (step.trim().isEmpty())
				continue;
			run(host, step.trim());
			host.settle(Long.getLong("settle", 2000));
			print(host, step.trim());
		}
	}

	private static void run(Host host, String step) throws Exception {
		IGameSdk game = SdkRoot.getGameSdk();
		if (step.equals("securepay")) {
			Host.bindSecurePay();
		} else if (step.startsWith("wait:")) {
			host.settle(Long.parseLong(step.substring(5)));
		} else if (step.startsWith("game:")) {
			String[] call = step.substring(5).split(":", 2);
			String arg = call.length > 1 ? call[1] : "";
			switch (call[0]) {
			case "login": game.login(arg); break;
			case "pay": game.pay(arg); break;
			case "enterUI": game.enterUI(arg); break;
			case "exitSdk": game.exitSdk(); break;
			case "onResume": game.onResume(); break;
			case "getSdkType": Log.i("UnityPlayer", "getSdkType() = " + game.getSdkType()); break;
			case "getExtraValue":
				Log.i("UnityPlayer", "getExtraValue(" + arg + ") = " + game.getExtraValue(Integer.parseInt(arg)));
				break;
			default: throw new IllegalArgumentException("no game call " + call[0]);
			}
		} else if (step.contains("=")) {
			String[] field = step.split("=", 2);
			host.type(field[0], field[1]);
		} else {
			host.click(step);
		}
	}

	private static void print(Host host, String step) {
		System.out.println("== after " + step);
		System.out.println(host.activities.isEmpty() ? "[no activity: the app has closed]" : host.screen());
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer"))
			System.out.println("[game] " + item.msg);
		ShadowLog.clear();
	}
}
