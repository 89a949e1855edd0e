/*
 * Click listener that ends the image activity through its finishWithResult method whenever the
 * view is tapped.
 */
package com.teltenex.app.activity;

import android.view.View;

class ImageCloseClickListener implements View.OnClickListener {
	final ImageActivity activity;
	ImageCloseClickListener(ImageActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finishWithResult();
	}
	
}
