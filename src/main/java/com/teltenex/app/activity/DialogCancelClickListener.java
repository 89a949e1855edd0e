/*
 * Cancel handler for the set-pay-password dialog: it only dismisses that dialog and leaves all
 * activity state untouched.
 */
package com.teltenex.app.activity;

import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {
    final QuickPaySuccessActivity activity;

    DialogCancelClickListener(QuickPaySuccessActivity quickPaySuccessActivity) {
        this.activity = quickPaySuccessActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.setPayPwdDialog.dismiss();
    }
}
