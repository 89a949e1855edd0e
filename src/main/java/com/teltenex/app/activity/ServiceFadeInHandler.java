/*
 * On message code 1, starts iconAnim1 on all three service icons, sharing one Animation object so
 * they move together; other codes do nothing.
 */
package com.teltenex.app.activity;

import android.os.Handler;
import android.os.Message;

class ServiceFadeInHandler extends Handler {
	final HomeServiceActivity activity;
	ServiceFadeInHandler(HomeServiceActivity activity) {
		this.activity = activity;
	}
  @Override
  public void handleMessage(Message msg) {
    if (msg.what == 1) {
      activity.serviceIcon1.startAnimation(activity.iconAnim1);
      activity.serviceIcon2.startAnimation(activity.iconAnim1);
      activity.serviceIcon3.startAnimation(activity.iconAnim1);
    }
  }
  
}
