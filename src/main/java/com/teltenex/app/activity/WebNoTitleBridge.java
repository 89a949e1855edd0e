/*
 * Holds the untitled web activity and exposes a back method that finishes it.
 */
package com.teltenex.app.activity;

final class WebNoTitleBridge {
	final WebViewNoTitleActivity activity;

	WebNoTitleBridge(final WebViewNoTitleActivity activity) {
		this.activity = activity;
	}

	public void back() {
		activity.finish();
	}
}
