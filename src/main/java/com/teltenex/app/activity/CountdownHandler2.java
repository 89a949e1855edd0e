/*
 * Runs the resend-code countdown on QuickRegisterActivity's button. Each message shows the seconds
 * value and decrements it, then reposts after one second until the count reaches zero, when the
 * button is re-enabled and relabelled.
 */
package com.teltenex.app.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.teltenex.app.R;

class CountdownHandler2 extends Handler {

    CountdownHandler2(QuickRegisterActivity o) {
        super();
        outer = o;
    }

    @Override
    public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Post-decrement: with countdownSeconds at 3 the label shows 3 and the field becomes
            // 2.
            outer.getCheckNumButton.setText(outer.getString(R.string.yxt_reget_num, String.valueOf(outer.countdownSeconds--)));
            if (outer.countdownSeconds > 0) {
                outer.countdownHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                outer.getCheckNumButton.setEnabled(true);
                outer.getCheckNumButton.setText("获取验证码");
                outer.getCheckNumButton.setTextColor(outer.getResources().getColor(R.color.white));
            }
        }

    final QuickRegisterActivity outer;
}
