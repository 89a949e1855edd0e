/*
 * Touch handling for ServiceActivity's thirdIcon: ACTION_DOWN shows the pressed icon1 drawable,
 * and ACTION_UP restores it and calls registerAndLogin with 2. Returning true consumes every
 * event, so the view's own touch handling never runs.
 */
package com.teltenex.app.activity;

import android.view.MotionEvent;
import android.view.View;

import com.teltenex.app.R;
import com.teltenex.app.utils.CommonUtil2;

class ServiceIcon1TouchListener2 implements View.OnTouchListener {

	ServiceIcon1TouchListener2(ServiceActivity o) {
		outer = o;
	}

	@Override
	public boolean onTouch(View view, MotionEvent e) {
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			outer.thirdIcon.setImageResource(R.drawable.yxt_y_service_icon1_pre);
			break;
		case MotionEvent.ACTION_UP:
			outer.thirdIcon.setImageResource(R.drawable.yxt_y_service_icon1);
			CommonUtil2.registerAndLogin(outer, null, 2);
			break;
		}
		return true;
	}

	final ServiceActivity outer;
}
