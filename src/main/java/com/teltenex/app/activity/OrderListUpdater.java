/*
 * Shows either the order list or the empty layout, depending on whether orderList holds any
 * entries.
 */
package com.teltenex.app.activity;

import android.view.View;

class OrderListUpdater implements Runnable {
    final OrderListCallback callback;

    OrderListUpdater(OrderListCallback orderListCallback) {
        this.callback = orderListCallback;
    }

    @Override
    public void run() {
        // When the list is non-empty, typeId goes to the adapter, the adapter is notified, the
        // list is shown and emptyLayout is hidden. When it is empty, the reverse happens.
        if (callback.activity.orderList.size() != 0) {
            callback.activity.adapter.setTypeId(callback.activity.typeId);
            callback.activity.adapter.notifyDataSetChanged();
            callback.activity.listView.setVisibility(View.VISIBLE);
            callback.activity.emptyLayout.setVisibility(View.GONE);
            return;
        }
        callback.activity.listView.setVisibility(View.GONE);
        callback.activity.emptyLayout.setVisibility(View.VISIBLE);
    }
}
