/*
 * Shows the page named by the intent's "url" extra in a WebView with JavaScript on. Page events
 * come back to this activity's listener methods through ListenerWebViewClient, and load progress
 * drives a LoadingDialog through ProgressWebChromeClient. The layout and all view ids are looked
 * up by name through ResUtil.
 */
package com.syvevan.sdk;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;

/**
 * Quick-pay web page (layout shzy_syvevan_web_pay). Leaving it tells the pay callback
 * registered under callbackId.
 */
public class WebActivity extends Activity implements WebViewListener {

	/**
	 * Read from the "callbackId" extra; it is 0 when the intent carries none.
	 */
	long callbackId;
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or they find nothing.
		setContentView(ResUtil.getResourceId(this, "layout", "shzy_syvevan_web_pay"));
		callbackId = getIntent().getLongExtra("callbackId", 0L);
		webView = (WebView) findViewById(ResUtil.getResourceId(this, "id", "shzy_webview"));
		webView.getSettings().setJavaScriptEnabled(true);
		ListenerWebViewClient client = new ListenerWebViewClient();
		client.setContext(this);
		client.setListener(this);
		webView.setWebViewClient(client);
		ProgressWebChromeClient chromeClient = new ProgressWebChromeClient();
		chromeClient.setActivity(this);
		chromeClient.setProgressListener(new LoadingDialog(this));
		webView.setWebChromeClient(chromeClient);
		findViewById(ResUtil.getResourceId(this, "id", "shzy_syvevan_pay_sdk_back_btn"))
				.setOnClickListener(new WebBackClickListener(this, webView));
		findViewById(ResUtil.getResourceId(this, "id", "shzy_syvevan_pay_sdk_backgame_btn"))
				.setOnClickListener(new WebCloseClickListener(this));
		// The page is loaded last, so both clients are already in place for the first page's
		// events.
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	public void onLoadResourceListener(String url) {
	}

	public void onPageFinishedListener(String url) {
	}

	public void onPageStartedListener(String url, Bitmap favicon) {
	}

	public void onReceivedErrorListener(int errorCode, String description, String failingUrl) {
		// A failed load only shows the error text briefly; the activity stays open.
		InfoDialog.showMessage(this, description, Toast.LENGTH_SHORT);
	}

	public void shouldOverrideUrlLoadingListener(String url) {
		webView.loadUrl(url);
	}
}
