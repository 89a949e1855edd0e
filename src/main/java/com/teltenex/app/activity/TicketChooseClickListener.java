/*
 * On a ticket tap, either turns on points first or opens the ticket chooser with the current order
 * items.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class TicketChooseClickListener
    implements android.view.View.OnClickListener
{
    final OrderDetailActivy activity;

    TicketChooseClickListener(OrderDetailActivy orderdetailactivy)
    {
        activity = orderdetailactivy;
    }

    @Override
    public void onClick(View view)
    {
        activity.dialog.dismiss();
        // When points are available but unused, the tap only checks the points toggle, which runs
        // PointsCheckedChangeListener; the chooser is not opened.
        if(activity.pointsAvailable != 0 && !activity.usePoints)
        {
            activity.pointToggle.setChecked(true);
        } else
        {
            Intent intent = new Intent(activity, TicketChooseActivity.class);
            // A previous ticket is passed only when one is selected and ticketId is 0 or more.
            if(activity.ticketId >= 0 && activity.ticketSelected)
                intent.putExtra("ticketId", activity.ticketId);
            intent.putExtra("orderitems", (Serializable)activity.orderData.items);
            // The chosen ticket comes back through onActivityResult under request code 2; the
            // items cast to Serializable must be serializable at runtime.
            activity.startActivityForResult(intent, 2);
        }
    }
}
