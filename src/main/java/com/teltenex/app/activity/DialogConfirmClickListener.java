/*
 * Closes the password-entry dialog and toggles the soft keyboard. Unlike
 * PasswordConfirmClickListener2, it neither reads the entered password nor submits the order.
 */
package com.teltenex.app.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class DialogConfirmClickListener implements View.OnClickListener {
    final QuickPaySuccessActivity activity;

    DialogConfirmClickListener(QuickPaySuccessActivity quickPaySuccessActivity) {
        this.activity = quickPaySuccessActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.passwordDialog.dismiss();
        ((InputMethodManager) this.activity.getSystemService("input_method")).toggleSoftInput(0, 2);
    }
}
