/*
 * Posted by TicketListCallback once it has filled the activity's coupon list (payItems) and points
 * records (payRecords); it picks which page to open from them.
 */
package com.teltenex.app.activity;

import android.content.Intent;

import java.io.Serializable;

class OpenTicketPageRunnable implements Runnable {
    final TicketListCallback parent;

    OpenTicketPageRunnable(TicketListCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // Coupons come first: if there are any, the ticket page opens and also gets the points
        // records when some exist. With no coupons but some records, the points page opens. When
        // both are empty, nothing starts.
        if (this.parent.activity.payItems.size() != 0) {
            Intent ticketintent = new Intent(this.parent.activity, TicketActivity.class);
            // Each list is cast to Serializable for the extra, so its runtime type must implement
            // Serializable or the cast throws.
            ticketintent.putExtra("ticketItems", (Serializable) this.parent.activity.payItems);
            if (this.parent.activity.payRecords.size() != 0) {
                ticketintent.putExtra("getintegralItems", (Serializable) this.parent.activity.payRecords);
            }
            this.parent.activity.startActivity(ticketintent);
        } else if (this.parent.activity.payRecords.size() != 0) {
            Intent getpintintent = new Intent(this.parent.activity, GetPointActivity.class);
            getpintintent.putExtra("getintegralItems", (Serializable) this.parent.activity.payRecords);
            this.parent.activity.startActivity(getpintintent);
        }
    }
}
