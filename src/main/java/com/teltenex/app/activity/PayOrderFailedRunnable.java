/*
 * Writes a fixed prefix plus the remark stored by PayOrderCallback into orderStatusView and sets
 * paymentOkView to the fail drawable; remark must be set before this runs.
 */
package com.teltenex.app.activity;

import com.teltenex.app.R;

class PayOrderFailedRunnable
    implements Runnable
{
    final PayOrderCallback owner;

    PayOrderFailedRunnable(PayOrderCallback payordercallback)
    {
        owner = payordercallback;
    }

    public void run()
    {
        owner.activity.orderStatusView.setText((new StringBuilder("\u652F\u4ED8\u5931\u8D25\uFF1A")).append(owner.activity.remark).toString());
        owner.activity.paymentOkView.setBackgroundResource(R.drawable.yxt_y_payment_fail);
    }
}
