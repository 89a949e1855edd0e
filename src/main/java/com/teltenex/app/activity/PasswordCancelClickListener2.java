/*
 * Cancel handler of the first new-password dialog: it dismisses the dialog, toggles the soft
 * keyboard and toasts that setting the pay password failed, leaving pendingPayPassword unchanged.
 */
package com.teltenex.app.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class PasswordCancelClickListener2 implements View.OnClickListener {
    final ChangePasswordClickListener owner;

    PasswordCancelClickListener2(ChangePasswordClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.activity.passwordDialog.dismiss();
        ((InputMethodManager) this.owner.activity.getSystemService("input_method")).toggleSoftInput(0, 2);
        this.owner.activity.showToastOnMain("支付密码设置失败");
    }
}
