/*
 * Timer task that hands work off the timer thread by sending empty message 1 to finishHandler.
 */
package com.teltenex.app.activity;

import java.util.TimerTask;

class ServiceSecondTimerTask extends TimerTask {
	final HomeServiceActivity activity;
	ServiceSecondTimerTask(HomeServiceActivity activity) {
		this.activity = activity;
	}
  @Override
  public void run() {
    activity.finishHandler.sendEmptyMessage(1);
  }
  
}
