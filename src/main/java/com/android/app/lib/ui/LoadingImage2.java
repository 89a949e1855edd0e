package com.android.app.lib.ui;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * A loading view: the progress spinner in the middle of its area.
 */
public class LoadingImage2 extends RelativeLayout {

	public LoadingImage2(Context context) {
		super(context);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		params.addRule(CENTER_IN_PARENT);
		// AppProgressBar has only the (Context, AttributeSet) constructor, hence the null
		// attributes.
		addView(new AppProgressBar(context, null), params);
	}
}
