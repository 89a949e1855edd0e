/*
 * Touch handling for ServiceActivity's secondIcon: ACTION_DOWN shows the pressed icon2 drawable,
 * and ACTION_UP restores it and calls registerAndLogin with 3. Returning true consumes every
 * event, so the view's own touch handling never runs.
 */
package com.teltenex.app.activity;

import android.view.MotionEvent;
import android.view.View;

import com.teltenex.app.R;
import com.teltenex.app.utils.CommonUtil2;

class ServiceIcon2TouchListener2 implements View.OnTouchListener {

	ServiceIcon2TouchListener2(ServiceActivity o) {
		outer = o;
	}

	@Override
	public boolean onTouch(View view, MotionEvent e) {
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			outer.secondIcon.setImageResource(R.drawable.yxt_y_service_icon2_pre);
			break;
		case MotionEvent.ACTION_UP:
			outer.secondIcon.setImageResource(R.drawable.yxt_y_service_icon2);
			CommonUtil2.registerAndLogin(outer, null, 3);
			break;
		}
		return true;
	}

	final ServiceActivity outer;
}
