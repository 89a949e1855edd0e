/*
 * Confirm handler of the pay-password dialog on OrderPayActivty: stores the entered text as
 * payPassword, closes the dialog and toggles the soft keyboard, then calls submitOrder once
 * payPassword is already set.
 */
package com.teltenex.app.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class PasswordConfirmClickListener
    implements android.view.View.OnClickListener
{
    final OrderPayActivty activity;

    PasswordConfirmClickListener(OrderPayActivty orderpayactivty)
    {
        activity = orderpayactivty;
    }

    public void onClick(View view)
    {
        activity.payPassword = activity.passwordDialog.getPassword();
        activity.passwordDialog.dismiss();
        ((InputMethodManager)activity.getSystemService("input_method")).toggleSoftInput(0, 2);
        activity.submitOrder();
    }
}
