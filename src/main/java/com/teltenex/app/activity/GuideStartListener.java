package com.teltenex.app.activity;

import android.content.Intent;

import com.teltenex.app.view.RippleListener;
import com.teltenex.app.view.RippleView;

/**
 * The guide's start button: opens the main screen and closes the guide.
 */
class GuideStartListener implements RippleListener {
	final GuideActivity activity;

	GuideStartListener(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRippleTouch(RippleView view) {
		activity.startActivity(new Intent(activity, MainActivity.class));
		// Finishing keeps the guide off the back stack, so back from the main screen does not
		// return here.
		activity.finish();
	}
}
