/*
 * Confirm handler of the pay-password entry dialog. It reads the password before dismissing the
 * dialog and stores it in payPassword, toggles the keyboard, and only then calls submitOrder, so
 * payPassword is set before submitOrder runs.
 */
package com.teltenex.app.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class PasswordConfirmClickListener2 implements View.OnClickListener {
    final QuickPaySuccessActivity activity;

    PasswordConfirmClickListener2(QuickPaySuccessActivity quickPaySuccessActivity) {
        this.activity = quickPaySuccessActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.payPassword = this.activity.passwordDialog.getPassword();
        this.activity.passwordDialog.dismiss();
        ((InputMethodManager) this.activity.getSystemService("input_method")).toggleSoftInput(0, 2);
        this.activity.submitOrder();
    }
}
