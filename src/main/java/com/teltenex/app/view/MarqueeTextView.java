/*
 * TextView that reports itself focused at all times, so marquee ellipsizing keeps scrolling even
 * when another view holds focus.
 */
package com.teltenex.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView extends TextView {

	public MarqueeTextView(final Context context, final AttributeSet attrs,
			final int defStyle) {
		super(context, attrs, defStyle);
	}

	public MarqueeTextView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public MarqueeTextView(final Context context) {
		super(context);
	}

	/**
	 * Holds regardless of the view's real focus state.
	 */
	@Override
	public boolean isFocused() {
		return true;
	}
}
