/*
 * Runs a once-per-second countdown on the activity's verification-code button by re-posting an
 * empty message to the activity's timerHandler, and re-enables the button when the count reaches
 * zero.
 */
package com.teltenex.app.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.teltenex.app.R;

class PayPwdCountdownHandler extends Handler {
	final FindPayPwdActivity activity;

	PayPwdCountdownHandler(final FindPayPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(final Message msg) {
		super.handleMessage(msg);
		// The value shown is read before the decrement: with countdown 2 the first message shows 2
		// and schedules another, while the second writes 1, drops the count to 0 and at once
		// replaces the text with the fixed label.
		activity.checkNumButton.setText(activity.getString(
				R.string.yxt_reget_num, String.valueOf(activity.countdown--)));

		if (activity.countdown > 0) {
			activity.timerHandler.sendEmptyMessageDelayed(0, 1000);
		} else {
			activity.checkNumButton.setEnabled(true);
			activity.checkNumButton.setText("获取验证码");
			activity.checkNumButton.setTextColor(activity.getResources()
					.getColor(R.color.white));
		}
	}
}
