/*
 * Timer callback that sends message 1 to ServiceActivity's phaseTwoHandler, so the animation runs
 * on that handler's looper thread.
 */
package com.teltenex.app.activity;

import java.util.TimerTask;

class ServiceTimerTask extends TimerTask {
	@Override
	public void run() {
	    outer.phaseTwoHandler.sendEmptyMessage(1);
	}

	ServiceTimerTask(ServiceActivity o) {
		outer = o;
	}

	final ServiceActivity outer;
}
