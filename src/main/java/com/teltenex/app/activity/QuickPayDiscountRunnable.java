/*
 * Displays the discount name held in summary and the shop name held in remark, both set by
 * QuickPayDiscountCallback just before it posts this runnable.
 */
package com.teltenex.app.activity;

class QuickPayDiscountRunnable
    implements Runnable
{
    final QuickPayDiscountCallback owner;

    QuickPayDiscountRunnable(QuickPayDiscountCallback quickpaydiscountcallback)
    {
        owner = quickpaydiscountcallback;
    }

    public void run()
    {
        owner.activity.discountView.setText(owner.activity.summary);
        owner.activity.cooperNameView.setText(owner.activity.remark);
    }
}
