/*
 * Cancel handler of the pay-password dialog on OrderPayActivty: closes the dialog and toggles the
 * keyboard without calling submitOrder, then sets orderStatusView to a fixed text and
 * paymentOkView to the yxt_y_payment_fail drawable.
 */
package com.teltenex.app.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.teltenex.app.R;

class PayCancelClickListener2
    implements android.view.View.OnClickListener
{
    final OrderPayActivty activity;

    PayCancelClickListener2(OrderPayActivty orderpayactivty)
    {
        activity = orderpayactivty;
    }

    public void onClick(View view)
    {
        activity.passwordDialog.dismiss();
        ((InputMethodManager)activity.getSystemService("input_method")).toggleSoftInput(0, 2);
        activity.orderStatusView.setText("\u5931\u8D25\uFF1A\u7528\u6237\u53D6\u6D88\u4E86\u652F\u4ED8");
        activity.paymentOkView.setBackgroundResource(R.drawable.yxt_y_payment_fail);
    }
}
