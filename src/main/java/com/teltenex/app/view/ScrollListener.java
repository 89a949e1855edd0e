/*
 * Callback reporting a ScrollView's new and previous scroll offsets.
 */
package com.teltenex.app.view;

import android.widget.ScrollView;

public interface ScrollListener {
	public void onScrollChanged(final ScrollView scrollView, final int x, final int y, final int oldx, final int oldy);
}
