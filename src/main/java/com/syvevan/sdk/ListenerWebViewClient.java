/*
 * Forwards WebView page events to a WebViewListener. Each callback logs the URL or key code, calls
 * the matching listener method and calls the superclass. setListener must be called before the
 * WebView loads anything, since these callbacks use the listener without a null check. setContext
 * only stores the context.
 */
package com.syvevan.sdk;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ListenerWebViewClient extends WebViewClient{

	private WebViewListener listener;
	private Context context;
	private ProgressDialog progressDialog;

	public void setContext(Context context) {
		this.context = context;
		
	}

	public void setListener(WebViewListener listener) {
		this.listener = listener;
		
	}

	@Override
	public void onLoadResource(WebView view, String url) {
		Log.i("yang", "onLoadResource>>>>>>>>>>>>>>>" + url);
		listener.onLoadResourceListener(url);
		super.onLoadResource(view, url);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		Log.i("yang", "onPageFinished>>>>>>>>>>>>>>>" + url);
		listener.onPageFinishedListener(url);
		super.onPageFinished(view, url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		Log.i("yang", "onPageStarted>>>>>>>>>>>>>>>" + url);
		listener.onPageStartedListener(url, favicon);
		super.onPageStarted(view, url, favicon);
	}

	/**
	 * Here the superclass runs before the listener, the reverse of the order in the page callbacks
	 * above.
	 */
	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		listener.onReceivedErrorListener(errorCode, description, failingUrl);
	}

	@Override
	public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
		Log.i("yang", "shouldOverrideKeyEvent>>>>>>>>>>>>>>>" + event.getKeyCode());
		return super.shouldOverrideKeyEvent(view, event);
	}

	/**
	 * Returning true tells the WebView not to load the URL itself, so any navigation is left to
	 * the listener.
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		super.shouldOverrideUrlLoading(view, url);
		if(progressDialog != null){
			progressDialog.show();
		}
		Log.i("yang", "shouldOverrideUrlLoading>>>>>>>>>>>>>>>" + url);
		listener.shouldOverrideUrlLoadingListener(url);
		return true;
	}

}
