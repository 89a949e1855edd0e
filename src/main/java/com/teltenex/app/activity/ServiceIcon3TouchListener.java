/*
 * Touch handler that shows a pressed image on press and the normal image on release, then calls
 * CommonUtil2.registerAndLogin with code 1. It changes serviceIcon1 using the icon3 images, not
 * necessarily the touched view.
 */
package com.teltenex.app.activity;

import android.view.MotionEvent;
import android.view.View;

import com.teltenex.app.R;
import com.teltenex.app.utils.CommonUtil2;

class ServiceIcon3TouchListener implements View.OnTouchListener {
	final HomeServiceActivity activity;
	ServiceIcon3TouchListener(HomeServiceActivity activity) {
		this.activity = activity;
	}
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    switch (event.getAction()) {
    case MotionEvent.ACTION_DOWN:
      activity.serviceIcon1.setImageResource(R.drawable.yxt_y_service_icon3_pre);
      break;
    case MotionEvent.ACTION_UP:
      activity.serviceIcon1.setImageResource(R.drawable.yxt_y_service_icon3);
      /** 需要注册登录 */
			CommonUtil2.registerAndLogin(activity, null, 1);
      break;
    default:
      break;
    }

    // Returning true consumes the gesture, so the view's click handling never sees it.
    return true;
  }
  
}
