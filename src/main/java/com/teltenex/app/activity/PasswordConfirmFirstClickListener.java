/*
 * Confirm handler of the first new-password dialog: keeps the entry in activity.password, then
 * replaces activity.passwordDialog with a fresh dialog for the repeat entry.
 * ConfirmPasswordCancelClickListener2 and ConfirmPasswordOkClickListener2 handle that dialog and
 * reach the activity through this object's owner.
 */
package com.teltenex.app.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.teltenex.app.view.PayPasswordDialog;

import java.util.Timer;

class PasswordConfirmFirstClickListener
    implements android.view.View.OnClickListener
{
    final ShowPasswordDialogClickListener owner;

    PasswordConfirmFirstClickListener(ShowPasswordDialogClickListener showpassworddialogclicklistener)
    {
        owner = showpassworddialogclicklistener;
    }

    public void onClick(View view)
    {
        owner.activity.password = owner.activity.passwordDialog.getPassword();
        owner.activity.passwordDialog.dismiss();
        ((InputMethodManager)owner.activity.getSystemService("input_method")).toggleSoftInput(0, 2);
        // ask for the new password a second time
        owner.activity.passwordDialog = new PayPasswordDialog(owner.activity);
        owner.activity.passwordDialog.show();
        (new Timer()).schedule(new ConfirmDialogKeyboardTask(this), 200L);
        // Mode 4 is SOFT_INPUT_STATE_VISIBLE; separately, the ConfirmDialogKeyboardTask scheduled
        // just above toggles the keyboard 200 ms after show() from the Timer's own thread.
        owner.activity.getWindow().setSoftInputMode(4);
        owner.activity.passwordDialog.setTitle("\u8BF7\u518D\u6B21\u8F93\u5165\u65B0\u652F\u4ED8\u5BC6\u7801");
        owner.activity.passwordDialog.setLeftButton("\u53D6\u6D88", new ConfirmPasswordCancelClickListener2(this));
        owner.activity.passwordDialog.setRightButton("\u786E\u5B9A", new ConfirmPasswordOkClickListener2(this));
    }
}
