/*
 * Click handler for the reminder button on status 2 orders. It writes orderId and a location value
 * into the adapter's shared params and sends notifySendGoods, and RemindShipmentCallback shows a
 * toast on success.
 */
package com.teltenex.app.adapter;

import android.view.View;

import com.teltenex.app.model.OrderSummary;

import org.json.JSONException;

/**
 * Sends a shipping reminder for the order at the given position.
 */
class RemindShipmentListener implements View.OnClickListener {
    private final View view;
    private final int position;
    final OrderListAdapter adapter;

    RemindShipmentListener(OrderListAdapter adapter, View itemView, int position) {
        this.adapter = adapter;
        view = itemView;
        this.position = position;
    }

    @Override
    public void onClick(View v){
        try {
            // The order is looked up by position at click time, and keys left in params by earlier
            // requests are sent as well.
            adapter.params.put("orderId", ((OrderSummary) adapter.getItem(position)).orderId);
            adapter.params.put("location", "order_notify$value$");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RemindShipmentCallback requester = new RemindShipmentCallback(this, view);
        requester.request("notifySendGoods", adapter.params);
    }
}
