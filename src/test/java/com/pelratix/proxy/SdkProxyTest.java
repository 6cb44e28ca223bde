/*
 * Robolectric tests that run SdkProxy.init over a chosen config file and read the toast it leaves
 * when a setting is wrong.
 */
package com.pelratix.proxy;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SdkProxyTest {

	/** An activity whose assets hold only the config given to it. */
	public static class ConfigActivity extends Activity {
		/**
		 * This is static because Robolectric builds the activity itself, so initWith sets it
		 * first.
		 */
		static String config;

		@Override
		public AssetManager getAssets() {
			try {
				// Every call writes a new temporary APK holding only assets/shzy_config.properties
				// with the given text.
				File apk = File.createTempFile("config", ".apk");
				ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk));
				zip.putNextEntry(new ZipEntry("assets/shzy_config.properties"));
				zip.write(config.getBytes("utf-8"));
				zip.close();
				// A fresh AssetManager that reads only that APK, so init sees no other config.
				AssetManager assets = new AssetManager();
				assets.addAssetPath(apk.getPath());
				return assets;
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}

	private static String initWith(String config) {
		ConfigActivity.config = config;
		Activity activity = Robolectric.buildActivity(ConfigActivity.class).setup().get();
		SdkProxy.getInstance().init(activity, null);
		// Init reports config problems by toast, so the latest toast is the result.
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void missingGameIdStopsTheInit() {
		// The config has no GAMEID line.
		assertEquals("缺少参数GameID", initWith("GAMEKEY=k\nCHANNEL=100\nSUB_CHANNEL=1\n"));
	}

	@Test
	public void channelWithoutAdapterIsReported() {
		// Channel 102 is read correctly but has no SDK adapter.
		assertEquals("获取渠道[102]SDK失败", initWith("GAMEID=1\nGAMEKEY=k\nCHANNEL=102\nSUB_CHANNEL=1\n"));
	}
}
