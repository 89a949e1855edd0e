/*
 * Touch handling for ServiceActivity's firstIcon: ACTION_DOWN shows the pressed icon3 drawable,
 * and ACTION_UP restores it and calls registerAndLogin with 1. Returning true consumes every
 * event, so the view's own touch handling never runs.
 */
package com.teltenex.app.activity;

import android.view.MotionEvent;
import android.view.View;

import com.teltenex.app.R;
import com.teltenex.app.utils.CommonUtil2;

class ServiceIcon3TouchListener2 implements View.OnTouchListener {

	ServiceIcon3TouchListener2(ServiceActivity o) {
		outer = o;
	}

	@Override
	public boolean onTouch(View view, MotionEvent e) {
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			outer.firstIcon.setImageResource(R.drawable.yxt_y_service_icon3_pre);
			break;
		case MotionEvent.ACTION_UP:
			outer.firstIcon.setImageResource(R.drawable.yxt_y_service_icon3);
			CommonUtil2.registerAndLogin(outer, null, 1);
			break;
		}
		return true;
	}

	final ServiceActivity outer;
}
