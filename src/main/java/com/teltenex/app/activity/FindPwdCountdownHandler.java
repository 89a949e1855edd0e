/*
 * Drives the countdown on the verification-code button of FindPwdActivity. Each message shows the
 * current count and decrements it. While the count stays above zero, another message is scheduled
 * a second later through activity.timerHandler. After that the button is re-enabled and its text
 * and colour are restored.
 */
package com.teltenex.app.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.teltenex.app.R;

class FindPwdCountdownHandler extends Handler {

    final FindPwdActivity activity;

    FindPwdCountdownHandler(FindPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        TextView checkNumButton = activity.checkNumButton;
        // The post-decrement shows the value before subtracting. With countdown 3 the button shows
        // 3, countdown becomes 2, and another tick is scheduled. When it shows 1, countdown
        // becomes 0 and the button is restored.
        checkNumButton.setText(activity.getString(R.string.yxt_reget_num, String.valueOf(activity.countdown--)));

        if (activity.countdown > 0) {
            activity.timerHandler.sendEmptyMessageDelayed(0, 1000);
        } else {
            activity.checkNumButton.setEnabled(true);
            activity.checkNumButton.setText("获取验证码");
            activity.checkNumButton.setTextColor(activity.getResources().getColor(R.color.white));
        }

    }
}
