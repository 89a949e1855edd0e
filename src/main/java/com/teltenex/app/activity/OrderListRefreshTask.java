/*
 * Runs on the main thread after an order load and shows either the list or the empty layout,
 * depending on whether the orders list has any entries.
 */
package com.teltenex.app.activity;

import android.view.View;

class OrderListRefreshTask implements Runnable {
    final OrderListCallback2 owner;

    OrderListRefreshTask(OrderListCallback2 orderListCallback2) {
        this.owner = orderListCallback2;
    }

    @Override
    public void run() {
        if (this.owner.activity.orders.size() != 0) {
            // The adapter is told to redraw only when there are orders.
            this.owner.activity.orderAdapter.notifyDataSetChanged();
            // Only one of the list and the empty layout shows at a time.
            this.owner.activity.orderListView.setVisibility(View.VISIBLE);
            this.owner.activity.emptyLayout.setVisibility(View.GONE);
            return;
        }
        this.owner.activity.orderListView.setVisibility(View.GONE);
        this.owner.activity.emptyLayout.setVisibility(View.VISIBLE);
    }
}
