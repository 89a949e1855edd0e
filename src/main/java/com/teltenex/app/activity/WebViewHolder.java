/*
 * Holds a reference to a WebViewActivity and has no behaviour of its own.
 */
package com.teltenex.app.activity;

final class WebViewHolder {
	final WebViewActivity activity;

	WebViewHolder(final WebViewActivity activity) {
		this.activity = activity;
	}
}
