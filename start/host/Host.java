// Stand-in for the Android device and its user, on the Robolectric host (not part of the app):
// it starts the server stand-in, points the app's server settings at it, binds the secure-pay
// stand-in service, opens the activities that the app starts, and reads and clicks the screen.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.secure.payer.service.SecurePayService;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.SdkServer;

public class Host {

	private static SdkServer server;

	/** Activities on screen, the top one last. */
	public final List<Activity> activities = new ArrayList<Activity>();
	private int toastsSeen;
	/** Intents that the app started for other apps (the installer, say). */
	public final List<Intent> otherIntents = new ArrayList<Intent>();

	/** The server stand-in, started once, with the app's server settings pointed at it. */
	public static synchronized SdkServer server() throws Exception {
		if (server == null) {
			Properties config = new Properties();
			config.load(RuntimeEnvironment.getApplication().getAssets().open("shzy_config.properties"));
			server = new SdkServer(config.getProperty("GAMEKEY")).start(0);
			for (String name : new String[] {"pelratix.debugServer", "pelratix.liveServer",
					"syvevan.testServer", "syvevan.liveServer"})
				System.setProperty(name, server.baseUrl());
		}
		return server;
	}

	/** Installs and binds the secure-pay stand-in service, as the device would. */
	public static void bindSecurePay() {
		Application app = RuntimeEnvironment.getApplication();
		PackageInfo info = new PackageInfo();
		info.packageName = "com.alipay.android.app";
		shadowOf(app.getPackageManager()).installPackage(info);
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
				new Intent("com.alipay.android.app.IAlixPay").setPackage(info.packageName),
				new ComponentName(info.packageName, SecurePayService.class.getName()),
				new SecurePayService().onBind(null));
	}

	public Host(Class<? extends Activity> launcher) throws Exception {
		server();
		activities.add(Robolectric.buildActivity(launcher).setup().get());
		settle(200);
	}

	public Activity top() {
		return activities.get(activities.size() - 1);
	}

	/** Lets the app's threads and the main looper run for about millis ms, following started activities. */
	public void settle(long millis) throws InterruptedException {
		settleUntil(() -> false, millis);
	}

	/** Runs as settle does until cond holds or timeout ms pass; returns cond. */
	public boolean settleUntil(BooleanSupplier cond, long timeout) throws InterruptedException {
		long end = System.currentTimeMillis() + timeout;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			followActivities();
			if (cond.getAsBoolean())
				return true;
			Thread.sleep(20);
		} while (System.currentTimeMillis() < end);
		return cond.getAsBoolean();
	}

	private void followActivities() throws InterruptedException {
		for (Activity activity : new ArrayList<Activity>(activities)) {
			Intent intent;
			while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
				if (intent.getComponent() == null) {
					otherIntents.add(intent);
					continue;
				}
				try {
					Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
							.asSubclass(Activity.class);
					activities.add(Robolectric.buildActivity(cls, intent).setup().get());
				} catch (ClassNotFoundException e) {
					otherIntents.add(intent);
				}
			}
		}
		activities.removeIf(Activity::isFinishing);
	}

	/** The dialog on top, or null. */
	public static Dialog dialog() {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--)
			if (shown.get(i).isShowing())
				return shown.get(i);
		return null;
	}

	private View window() {
		Dialog dialog = dialog();
		return dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
	}

	/** Clicks the shown view whose text is text, in the dialog on top or else the top activity. */
	public void click(String text) throws InterruptedException {
		settleUntil(() -> find(window(), text, false) != null, 5000);
		View view = find(window(), text, false);
		if (view == null)
			throw new IllegalStateException("no \"" + text + "\" on screen:\n" + screen());
		view.performClick();
		settle(300);
	}

	/** Types value into the shown field whose hint is hint. */
	public void type(String hint, String value) throws InterruptedException {
		settleUntil(() -> find(window(), hint, true) != null, 5000);
		View view = find(window(), hint, true);
		if (view == null)
			throw new IllegalStateException("no field \"" + hint + "\" on screen:\n" + screen());
		((EditText) view).setText(value);
	}

	private static View find(View view, String text, boolean byHint) {
		if (!view.isShown())
			return null;
		if (view instanceof TextView) {
			CharSequence shown = byHint ? ((TextView) view).getHint() : ((TextView) view).getText();
			if (shown != null && text.equals(shown.toString()))
				return view;
		}
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text, byHint);
				if (found != null)
					return found;
			}
		return null;
	}

	/** What the screen shows: the top activity, the dialog on top and the latest toast. */
	public String screen() {
		StringBuilder out = new StringBuilder();
		out.append("[").append(top().getClass().getSimpleName()).append("]");
		describe(top().getWindow().getDecorView(), out);
		Dialog dialog = dialog();
		if (dialog != null) {
			out.append("\n[dialog]");
			describe(dialog.getWindow().getDecorView(), out);
		}
		if (ShadowToast.shownToastCount() > toastsSeen)
			out.append("\n[toast] ").append(ShadowToast.getTextOfLatestToast());
		toastsSeen = ShadowToast.shownToastCount();
		for (Intent intent : otherIntents)
			out.append("\n[started] ").append(intent.getAction()).append(" ").append(intent.getData());
		return out.toString();
	}

	private static void describe(View view, StringBuilder out) {
		if (!view.isShown())
			return;
		if (view instanceof EditText) {
			out.append(" {").append(((EditText) view).getHint()).append(": ")
					.append(((EditText) view).getText()).append("}");
		} else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(view.isClickable() ? " <" : " ").append(((TextView) view).getText())
					.append(view.isClickable() ? ">" : "");
		}
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				describe(((ViewGroup) view).getChildAt(i), out);
	}
}
