/*
 * DialogInterface button handler that finishes QuickPaySuccessActivity whichever button it is
 * attached to, because the which argument is ignored.
 */
package com.teltenex.app.activity;

import android.content.DialogInterface;

class FinishDialogClickListener implements DialogInterface.OnClickListener {
    final QuickPaySuccessActivity activity;

    FinishDialogClickListener(QuickPaySuccessActivity quickPaySuccessActivity) {
        this.activity = quickPaySuccessActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
