package com.baidu.navisdk.ui.routeguide.subview;

import android.view.animation.Animation;

/**
 * When the loading animation ends the guide panel itself is shown.
 */
class LoadingAnimationListener implements Animation.AnimationListener {
	final GuideInfoView owner;

	LoadingAnimationListener(GuideInfoView owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Start and repeat do nothing; MagnifyAnimationListener replaces only this end step.
		owner.showRoot();
	}
}
