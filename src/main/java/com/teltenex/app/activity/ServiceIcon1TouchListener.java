/*
 * Touch handler that shows a pressed image on press and the normal image on release, then calls
 * CommonUtil2.registerAndLogin with code 2. It changes serviceIcon3 using the icon1 images, not
 * necessarily the touched view.
 */
package com.teltenex.app.activity;

import android.view.MotionEvent;
import android.view.View;

import com.teltenex.app.R;
import com.teltenex.app.utils.CommonUtil2;

class ServiceIcon1TouchListener implements View.OnTouchListener {
	final HomeServiceActivity activity;
	ServiceIcon1TouchListener(HomeServiceActivity activity) {
		this.activity = activity;
	}
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        activity.serviceIcon3.setImageResource(R.drawable.yxt_y_service_icon1_pre);
        break;
      case MotionEvent.ACTION_UP:
        activity.serviceIcon3.setImageResource(R.drawable.yxt_y_service_icon1);
        /** 需要注册登录 */
				CommonUtil2.registerAndLogin(activity, null, 2);
        break;
      default:
        break;
    }

    // Returning true consumes the whole gesture, so the view's own click handling never sees it.
    return true;
  }
  
}
