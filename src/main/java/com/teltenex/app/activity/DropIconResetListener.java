/*
 * When a popup closes, puts the standard drop icon back as the background of the activity's
 * transRightIcon view.
 */
package com.teltenex.app.activity;

import android.widget.PopupWindow;

import com.teltenex.app.R;

class DropIconResetListener implements PopupWindow.OnDismissListener
{
    final OrderDetailActivy activity;
    
    DropIconResetListener(OrderDetailActivy orderdetailactivy)
    {
        activity = orderdetailactivy;
    }

    @Override
    public void onDismiss()
    {
        activity.transRightIcon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.yxt_drop_icon));
    }
}
