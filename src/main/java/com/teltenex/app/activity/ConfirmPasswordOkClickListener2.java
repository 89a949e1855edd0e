/*
 * OK handler of the second password dialog: reads the repeat entry, closes the dialog, and calls
 * setPayPassword only when that entry equals the first one held in activity.password; otherwise it
 * shows a fixed toast.
 */
package com.teltenex.app.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ConfirmPasswordOkClickListener2
    implements android.view.View.OnClickListener
{
    final PasswordConfirmFirstClickListener owner;

    ConfirmPasswordOkClickListener2(PasswordConfirmFirstClickListener passwordconfirmfirstclicklistener)
    {
        owner = passwordconfirmfirstclicklistener;
    }

    public void onClick(View view)
    {
        owner.owner.activity.newPayPassword = owner.owner.activity.passwordDialog.getPassword();
        // payPassword takes the second entry before the comparison, so it holds that value on both
        // branches.
        owner.owner.activity.payPassword = owner.owner.activity.newPayPassword;
        owner.owner.activity.passwordDialog.dismiss();
        ((InputMethodManager)owner.owner.activity.getSystemService("input_method")).toggleSoftInput(0, 2);
        if(owner.owner.activity.password.equals(owner.owner.activity.newPayPassword))
        {
            owner.owner.activity.setPayPassword();
        } else
        {
            owner.owner.activity.showToastOnMain("\u4E24\u6B21\u5BC6\u7801\u8F93\u5165\u4E0D\u4E00\u81F4\uFF0C\u652F\u4ED8\u5BC6\u7801\u8BBE\u7F6E\u5931\u8D25");
        }
    }
}
