/*
 * On message 1, starts animation_2 on all three ServiceActivity icons; any other message code is
 * ignored.
 */
package com.teltenex.app.activity;

import android.os.Handler;
import android.os.Message;

class ServiceHideAnimHandler extends Handler {
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			outer.firstIcon.startAnimation(outer.animation_2);
			outer.secondIcon.startAnimation(outer.animation_2);
			outer.thirdIcon.startAnimation(outer.animation_2);
		}
	}

	ServiceHideAnimHandler(ServiceActivity o) {
		outer = o;
	}

	final ServiceActivity outer;
}
