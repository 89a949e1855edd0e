/*
 * Drives the resend countdown on ModifyPhoneActivity's codeButton, reading and lowering the shared
 * countdownSeconds field, which SendCodeCallback may set to zero.
 */
package com.teltenex.app.activity;

import android.os.Handler;
import android.os.Message;

import com.teltenex.app.R;

class CountdownHandler extends Handler {
    final ModifyPhoneActivity activity;

    CountdownHandler(ModifyPhoneActivity modifyPhoneActivity) {
        this.activity = modifyPhoneActivity;
    }

    // Ticks once per second until the code button can be used again
    @Override
    public void handleMessage(Message paramMessage) {
        super.handleMessage(paramMessage);
        // The post-decrement shows the current count before lowering it: at 60 the button reads 60
        // and the field becomes 59.
        activity.codeButton.setText(activity.getString(
                R.string.yxt_reget_num, new Object[]{String.valueOf(
                        activity.countdownSeconds--)}));
        // Stops once the field drops to 0 or below: showing 1 leaves 0. After a SendCodeCallback
        // reset to 0, the tick shows 0, leaves -1, and also stops.
        if (activity.countdownSeconds > 0) {
            activity.countdownHandler.sendEmptyMessageDelayed(
                    0, 1000L);
            return;
        }
        activity.codeButton.setEnabled(true);
        activity.codeButton.setText("获取验证码");
        activity.codeButton.setTextColor(activity
                .getResources().getColor(
                        R.color.white));
    }
}
