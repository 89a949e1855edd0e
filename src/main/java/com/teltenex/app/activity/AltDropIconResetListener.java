/*
 * When a popup closes, puts the standard drop icon back as the background of the activity's
 * rightIcon view.
 */
package com.teltenex.app.activity;

import android.widget.PopupWindow;

import com.teltenex.app.R;

class AltDropIconResetListener implements PopupWindow.OnDismissListener
{
    final OrderDetailActivy activity;
    
    AltDropIconResetListener(OrderDetailActivy orderdetailactivy)
    {
        activity = orderdetailactivy;
    }

    @Override
    public void onDismiss()
    {
        // The activity's rightIcon field must be set before the popup can be dismissed, since it
        // is read here without a null check.
        activity.rightIcon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.yxt_drop_icon));
    }
}
