/*
 * Tracks WebView load progress. A progress of 0 starts the LoadingDialog, and 100 stops it, hides
 * the progress bar if one is set and leaves the WebView visible. The listener is optional, since
 * every use checks it for null.
 */
package com.syvevan.sdk;

import android.app.Activity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

public class ProgressWebChromeClient extends WebChromeClient{
	private ProgressBar progressBar;
	private LoadingDialog listener;
	private Activity activity;
	
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void setProgressListener(LoadingDialog listener) {
		this.listener = listener;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if(newProgress == 0 && listener != null){
			listener.startLoading();
		}
		
		super.onProgressChanged(view, newProgress);
		if (newProgress == 100) {
			if(listener != null) {
				listener.stopLoading();
			}
			if (progressBar != null) {
				progressBar.setVisibility(View.GONE);
				view.setVisibility(View.GONE);
			}
			// The WebView ends visible at 100 whether or not a progress bar is set.
			view.setVisibility(View.VISIBLE);
		}
	}

}
