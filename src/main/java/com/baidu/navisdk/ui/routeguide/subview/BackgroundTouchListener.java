package com.baidu.navisdk.ui.routeguide.subview;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touching the guide panel's background tells the host, on release, that the panel was clicked.
 */
class BackgroundTouchListener implements View.OnTouchListener {
	final GuideInfoView owner;

	BackgroundTouchListener(GuideInfoView owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only the release counts as a click; a missing listener ignores it.
		if (event.getAction() == MotionEvent.ACTION_UP && owner.listener != null) {
			owner.listener.onGuideViewClick(v);
		}
		// true takes every touch, down and move included, even with no listener set.
		return true;
	}
}
