/*
 * Timer callback that sends message 1 to ServiceActivity's phaseOneHandler, so the animation runs
 * on that handler's looper thread.
 */
package com.teltenex.app.activity;

import java.util.TimerTask;

class ServiceAnimTimerTask extends TimerTask {
	@Override
	public void run() {
	    outer.phaseOneHandler.sendEmptyMessage(1);
	}

	ServiceAnimTimerTask(ServiceActivity o) {
		outer = o;
	}

	final ServiceActivity outer;
}
