/*
 * Chrome client for the web activity whose onShowCustomView override has an empty body, so custom
 * view requests are dropped.
 */
package com.teltenex.app.activity;

import android.view.View;
import android.webkit.WebChromeClient;

class WebViewChromeClient extends WebChromeClient {
	final WebViewActivity activity;

	WebViewChromeClient(final WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onShowCustomView(final View view,
			final WebChromeClient.CustomViewCallback callback) {

	}
}
