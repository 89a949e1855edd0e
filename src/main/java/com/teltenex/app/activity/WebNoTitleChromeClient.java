/*
 * Chrome client for the untitled web activity whose onShowCustomView override has an empty body,
 * so requests for a custom view are dropped.
 */
package com.teltenex.app.activity;

import android.view.View;
import android.webkit.WebChromeClient;

class WebNoTitleChromeClient extends WebChromeClient {
	final WebViewNoTitleActivity activity;

	WebNoTitleChromeClient(final WebViewNoTitleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onShowCustomView(final View view,
			final WebChromeClient.CustomViewCallback callback) {

	}
}
