/*
 * Dialog button listener that closes the payment activity for any button, since the which index is
 * never checked.
 */
package com.teltenex.app.activity;

import android.content.DialogInterface;

class FinishClickListener2 implements DialogInterface.OnClickListener {
    final MyPursePaySuccessActivity activity;

    FinishClickListener2(MyPursePaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
