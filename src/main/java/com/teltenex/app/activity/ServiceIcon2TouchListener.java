/*
 * Touch handler that shows a pressed image on press and the normal image on release, then calls
 * CommonUtil2.registerAndLogin with code 3. It changes serviceIcon2 using the icon2 images.
 */
package com.teltenex.app.activity;

import android.view.MotionEvent;
import android.view.View;

import com.teltenex.app.R;
import com.teltenex.app.utils.CommonUtil2;

class ServiceIcon2TouchListener implements View.OnTouchListener {
	final HomeServiceActivity activity;
	ServiceIcon2TouchListener(HomeServiceActivity activity) {
		this.activity = activity;
	}
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        activity.serviceIcon2.setImageResource(R.drawable.yxt_y_service_icon2_pre);
        break;
      case MotionEvent.ACTION_UP:
        activity.serviceIcon2.setImageResource(R.drawable.yxt_y_service_icon2);
        /** 需要注册登录 */
				CommonUtil2.registerAndLogin(activity, null, 3);
        break;
      default:
        break;
    }

    // Returning true consumes the whole gesture, so the view's own click handling never sees it.
    return true;
  }
  
}
