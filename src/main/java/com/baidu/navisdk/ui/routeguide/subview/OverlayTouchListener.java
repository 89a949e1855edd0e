package com.baidu.navisdk.ui.routeguide.subview;

import android.view.MotionEvent;
import android.view.View;

/**
 * The loading mask keeps touches from the map below it while it is shown.
 */
class OverlayTouchListener implements View.OnTouchListener {
	final GuideInfoView owner;

	OverlayTouchListener(GuideInfoView owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Taking every event, down included, keeps the whole gesture from the map.
		return true;
	}
}
