/*
 * Cancel handler of the first new-password dialog opened by ShowPasswordDialogClickListener:
 * closes it, toggles the soft keyboard and shows a fixed toast, so no second entry dialog opens
 * and activity.password is not set.
 */
package com.teltenex.app.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class PasswordCancelClickListener
    implements android.view.View.OnClickListener
{
    final ShowPasswordDialogClickListener owner;

    PasswordCancelClickListener(ShowPasswordDialogClickListener showpassworddialogclicklistener)
    {
        owner = showpassworddialogclicklistener;
    }

    public void onClick(View view)
    {
        owner.activity.passwordDialog.dismiss();
        ((InputMethodManager)owner.activity.getSystemService("input_method")).toggleSoftInput(0, 2);
        owner.activity.showToastOnMain("\u652F\u4ED8\u5BC6\u7801\u8BBE\u7F6E\u5931\u8D25");
    }
}
