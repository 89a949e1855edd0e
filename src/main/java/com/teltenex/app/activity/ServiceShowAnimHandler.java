/*
 * On message 1, starts animation_1 on all three ServiceActivity icons; any other message code is
 * ignored.
 */
package com.teltenex.app.activity;

import android.os.Handler;
import android.os.Message;

class ServiceShowAnimHandler extends Handler {
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			outer.firstIcon.startAnimation(outer.animation_1);
			outer.secondIcon.startAnimation(outer.animation_1);
			outer.thirdIcon.startAnimation(outer.animation_1);
		}
	}

	ServiceShowAnimHandler(ServiceActivity o) {
		outer = o;
	}

	final ServiceActivity outer;
}
