/*
 * Second step of setting a new pay password. It saves the first entry in pendingPayPassword,
 * closes that dialog and opens a fresh dialog asking for the same password again. The new dialog's
 * cancel goes to PayPasswordFailClickListener and its confirm to ConfirmPayPasswordClickListener.
 */
package com.teltenex.app.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.teltenex.app.view.PayPasswordDialog;

import java.util.Timer;

class PasswordRetryClickListener implements View.OnClickListener {
    final ChangePasswordClickListener owner;

    PasswordRetryClickListener(ChangePasswordClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The entry is read before passwordDialog is reassigned below; after that the field points
        // at the second dialog.
        this.owner.activity.pendingPayPassword = this.owner.activity.passwordDialog.getPassword();
        this.owner.activity.passwordDialog.dismiss();
        ((InputMethodManager) this.owner.activity.getSystemService("input_method")).toggleSoftInput(0, 2);
        // ask for the new password a second time
        this.owner.activity.passwordDialog = new PayPasswordDialog(this.owner.activity);
        this.owner.activity.passwordDialog.show();
        new Timer().schedule(new ToggleKeyboardTask2(this), 200);
        this.owner.activity.getWindow().setSoftInputMode(4);
        this.owner.activity.passwordDialog.setTitle("请再次输入新支付密码");
        this.owner.activity.passwordDialog.setLeftButton("取消", new PayPasswordFailClickListener(this));
        this.owner.activity.passwordDialog.setRightButton("确定", new ConfirmPayPasswordClickListener(this));
    }
}
