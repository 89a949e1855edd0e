/*
 * Cancel handler of the second password dialog: closes it, toggles the soft keyboard and shows a
 * fixed toast; setPayPassword is not called on this path, so neither entry is sent.
 */
package com.teltenex.app.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ConfirmPasswordCancelClickListener2
    implements android.view.View.OnClickListener
{
    final PasswordConfirmFirstClickListener owner;

    ConfirmPasswordCancelClickListener2(PasswordConfirmFirstClickListener passwordconfirmfirstclicklistener)
    {
        owner = passwordconfirmfirstclicklistener;
    }

    public void onClick(View view)
    {
        // passwordDialog is the second dialog here, because PasswordConfirmFirstClickListener
        // replaced the field before wiring this listener.
        owner.owner.activity.passwordDialog.dismiss();
        ((InputMethodManager)owner.owner.activity.getSystemService("input_method")).toggleSoftInput(0, 2);
        owner.owner.activity.showToastOnMain("\u652F\u4ED8\u5BC6\u7801\u8BBE\u7F6E\u5931\u8D25");
    }
}
