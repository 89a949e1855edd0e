package com.android.app.lib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The spinning progress shown while a request runs.
 */
public class AppProgressBar extends ProgressBar {

	public AppProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		// No amount is shown, since how long a request takes is not known.
		setIndeterminate(true);
	}
}
