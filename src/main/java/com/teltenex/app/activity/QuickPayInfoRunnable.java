/*
 * Shows the cooperName stored by QuickPayInfoCallback in the activity's discountText view.
 */
package com.teltenex.app.activity;

class QuickPayInfoRunnable
    implements Runnable
{
    final QuickPayInfoCallback owner;

    QuickPayInfoRunnable(QuickPayInfoCallback quickpayinfocallback)
    {
        owner = quickpayinfocallback;
    }

    public void run()
    {
        owner.activity.discountText.setText(owner.activity.cooperName);
    }
}
