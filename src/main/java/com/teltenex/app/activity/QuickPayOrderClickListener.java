/*
 * Click handler that delegates to QuickPayOrderActivity.showStatusPopup, whichever view was
 * clicked.
 */
package com.teltenex.app.activity;

import android.view.View;

class QuickPayOrderClickListener
    implements android.view.View.OnClickListener
{
    final QuickPayOrderActivity activity;

    QuickPayOrderClickListener(QuickPayOrderActivity quickpayorderactivity)
    {
        activity = quickpayorderactivity;
    }

    public void onClick(View view)
    {
        activity.showStatusPopup();
    }
}
