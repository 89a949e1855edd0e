package com.teltenex.app.activity;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens the links of a page in the same web view.
 */
class NewsWebViewClient extends WebViewClient {
	final Activity activity;

	NewsWebViewClient(Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Every link, whatever its scheme, loads in this web view and is never handed to another
		// app. Returning true tells the web view the load is already dealt with.
		view.loadUrl(url);
		return true;
	}
}
