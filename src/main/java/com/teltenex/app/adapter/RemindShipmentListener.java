package com.teltenex.app.adapter;

import android.view.View;

import org.json.JSONException;

/**
 * Sends a shipping reminder using the adapter's shared params, which still hold any orderId put
 * there earlier.
 */
class RemindShipmentListener implements View.OnClickListener {
    private final View view;
    final OrderListAdapter adapter;

    RemindShipmentListener(OrderListAdapter adapter, View itemView) {
        this.adapter = adapter;
        view = itemView;
    }

    @Override
    public void onClick(View v){
        try {
            adapter.params.put("location", "order_notify$value$");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RemindShipmentCallback requester = new RemindShipmentCallback(this, view);
        requester.request("notifySendGoods", adapter.params);
    }
}
