/*
 * Updates OrderPayActivty after PayStatusCallback stored a non-empty errorMsg in remark: the
 * status text becomes a fixed prefix plus remark, and paymentOkView switches to the fail drawable.
 */
package com.teltenex.app.activity;

import com.teltenex.app.R;

class PayFailedRunnable
    implements Runnable
{
    final PayStatusCallback owner;

    PayFailedRunnable(PayStatusCallback paystatuscallback)
    {
        owner = paystatuscallback;
    }

    public void run()
    {
        owner.host.activity.orderStatusView.setText((new StringBuilder("\u652F\u4ED8\u5931\u8D25\uFF1A")).append(owner.host.activity.remark).toString());
        owner.host.activity.paymentOkView.setBackgroundResource(R.drawable.yxt_y_payment_fail);
    }
}
