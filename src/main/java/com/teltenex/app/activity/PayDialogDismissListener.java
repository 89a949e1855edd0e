/*
 * Closes the exitDialog of the order payment activity when the attached view is tapped.
 */
package com.teltenex.app.activity;

import android.view.View;

class PayDialogDismissListener
    implements android.view.View.OnClickListener
{
    final OrderFormPayActivity activity;

    PayDialogDismissListener(OrderFormPayActivity orderformpayactivity)
    {
        activity = orderformpayactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.exitDialog.dismiss();
    }
}
