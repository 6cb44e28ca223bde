/*
 * Callbacks that ListenerWebViewClient makes for each WebView event, passing the URL, the favicon
 * or the error details; an implementation must provide all five.
 */
package com.syvevan.sdk;

import android.graphics.Bitmap;

public interface WebViewListener {

	public void onLoadResourceListener(String url);
	public void onPageFinishedListener(String url);
	public void onPageStartedListener(String url,Bitmap favicon);
	public void onReceivedErrorListener(int errorCode, String description, String failingUrl);
	/**
	 * Called for every link the WebView would follow; the client returns true and does not load
	 * the URL itself.
	 */
	public void shouldOverrideUrlLoadingListener(String url);
}
