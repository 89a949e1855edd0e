/*
 * Starts the new-password flow on OrderPayActivty: closes setPasswordDialog, stores a fresh
 * PayPasswordDialog in passwordDialog, and wires its buttons to PasswordCancelClickListener and
 * PasswordConfirmFirstClickListener, which reach the activity through this object.
 */
package com.teltenex.app.activity;

import android.view.View;

import com.teltenex.app.view.PayPasswordDialog;

import java.util.Timer;

class ShowPasswordDialogClickListener
    implements android.view.View.OnClickListener
{
    final OrderPayActivty activity;

    ShowPasswordDialogClickListener(OrderPayActivty orderpayactivty)
    {
        activity = orderpayactivty;
    }

    public void onClick(View view)
    {
        activity.setPasswordDialog.dismiss();
        activity.passwordDialog = new PayPasswordDialog(activity);
        activity.passwordDialog.show();
        // bring up the soft keyboard once the dialog is shown
        (new Timer()).schedule(new ShowDialogKeyboardTask(this), 200L);
        // Mode 4 is WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE and is set on the activity
        // window, while the timer task toggles the keyboard 200 ms after show().
        activity.getWindow().setSoftInputMode(4);
        activity.passwordDialog.setTitle("\u8BF7\u8F93\u5165\u65B0\u652F\u4ED8\u5BC6\u7801");
        activity.passwordDialog.setLeftButton("\u53D6\u6D88", new PasswordCancelClickListener(this));
        activity.passwordDialog.setRightButton("\u786E\u5B9A", new PasswordConfirmFirstClickListener(this));
    }
}
