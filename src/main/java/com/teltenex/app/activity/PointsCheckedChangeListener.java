/*
 * Reacts to the points toggle on the order detail screen by recording the choice and recomputing
 * the displayed price.
 */
package com.teltenex.app.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.teltenex.app.utils.CommonUtil2;

class PointsCheckedChangeListener
    implements android.widget.CompoundButton.OnCheckedChangeListener
{
    final OrderDetailActivy activity;

    PointsCheckedChangeListener(OrderDetailActivy orderdetailactivy)
    {
        activity = orderdetailactivy;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        // Turning points on records selectedPage and requests the favorable flag before usePoints
        // becomes true.
        if(flag)
        {
            activity.selectedPage = "point_layout";
            activity.requestFavorable();
            activity.usePoints = true;
            activity.originalPrice.setVisibility(View.VISIBLE);
            // Price after points and ticket, clamped at zero: totalPrice 1000, pointsAvailable
            // 300, ticketMoney 800 gives -100, so 0 is shown.
            if(-activity.pointsAvailable + activity.totalPrice - activity.ticketMoney < 0)
                activity.preferentialPrice.setText((new StringBuilder("\uFFE5")).append(CommonUtil2.formatCents(0)).toString());
            else
                activity.preferentialPrice.setText((new StringBuilder("\uFFE5")).append(CommonUtil2.formatCents(-activity.pointsAvailable + activity.totalPrice - activity.ticketMoney)).toString());
        } else
        {
            // Turning points off restores the ticket section and shows totalPrice minus
            // ticketMoney if a ticket is chosen, or plain totalPrice with originalPrice hidden.
            activity.selectedPage = "";
            activity.ticketLayout.setVisibility(View.VISIBLE);
            activity.usePoints = false;
            if(activity.ticketSelected)
            {
                activity.originalPrice.setVisibility(View.VISIBLE);
                activity.preferentialPrice.setText((new StringBuilder("\uFFE5")).append(CommonUtil2.formatCents(activity.totalPrice - activity.ticketMoney)).toString());
            } else
            {
                activity.originalPrice.setVisibility(View.GONE);
                activity.preferentialPrice.setText((new StringBuilder("\uFFE5")).append(CommonUtil2.formatCents(activity.totalPrice)).toString());
            }
        }
    }
}
