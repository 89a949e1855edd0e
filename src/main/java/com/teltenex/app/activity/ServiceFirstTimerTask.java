/*
 * Timer task that hands work off the timer thread by sending empty message 1 to homeHandler.
 */
package com.teltenex.app.activity;

import java.util.TimerTask;

class ServiceFirstTimerTask extends TimerTask {
	final HomeServiceActivity activity;
	ServiceFirstTimerTask(HomeServiceActivity activity) {
		this.activity = activity;
	}
  @Override
  public void run() {
    activity.homeHandler.sendEmptyMessage(1);
  }
  
}
