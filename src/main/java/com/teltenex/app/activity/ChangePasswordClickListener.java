/*
 * Replaces the set-password dialog with a fresh password-entry dialog that asks for the new pay
 * password, and raises the keyboard after a short delay. Its cancel button goes to
 * PasswordCancelClickListener2 and its confirm button to PasswordRetryClickListener, which asks
 * for the password a second time.
 */
package com.teltenex.app.activity;

import android.view.View;

import com.teltenex.app.view.PayPasswordDialog;

import java.util.Timer;

class ChangePasswordClickListener implements View.OnClickListener {
    final QuickPaySuccessActivity activity;

    ChangePasswordClickListener(QuickPaySuccessActivity quickPaySuccessActivity) {
        this.activity = quickPaySuccessActivity;
    }

    @Override
    public void onClick(View view) {
        // The old dialog is dismissed first so only one dialog is on screen.
        this.activity.setPayPwdDialog.dismiss();
        this.activity.passwordDialog = new PayPasswordDialog(this.activity);
        this.activity.passwordDialog.show();
        // give the dialog time to show before opening the keyboard
        new Timer().schedule(new ShowKeyboardTask(this), 200);
        this.activity.getWindow().setSoftInputMode(4);
        this.activity.passwordDialog.setTitle("请输入新支付密码");
        this.activity.passwordDialog.setLeftButton("取消", new PasswordCancelClickListener2(this));
        this.activity.passwordDialog.setRightButton("确定", new PasswordRetryClickListener(this));
    }
}
