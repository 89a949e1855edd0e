/*
 * Click listener whose onClick does nothing; setting it still makes the view clickable.
 */
package com.teltenex.app.activity;

import android.view.View;

class ImageNoOpClickListener implements View.OnClickListener {
	final ImageActivity activity;
	ImageNoOpClickListener(ImageActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {

	}
	
}
