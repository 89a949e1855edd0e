package com.baidu.navisdk.ui.routeguide.subview;

import android.view.animation.Animation;

/**
 * When the magnify animation ends the icon container is shown in place of the overlay icon.
 */
class MagnifyAnimationListener extends LoadingAnimationListener {

	MagnifyAnimationListener(GuideInfoView owner) {
		super(owner);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Replaces showRoot, so this animation's end never shows the panel root.
		owner.showOverlay();
	}
}
