package com.teltenex.app.activity;

import android.app.Activity;
import android.view.animation.Animation;

/**
 * Listener of the service icons' hop animation 1; the screen's timers start each step, so it
 * has nothing to do.
 */
class Anim1Listener implements Animation.AnimationListener {
	final Activity activity;

	Anim1Listener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	/**
	 * Nothing chains from here; the next hop starts only from the screen's timers.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
