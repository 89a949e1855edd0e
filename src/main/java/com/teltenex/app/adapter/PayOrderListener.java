/*
 * Sends a payGoodsOrder request for the order at the captured position. It first writes typeId,
 * orderId and a location value into the adapter's shared params object.
 */
package com.teltenex.app.adapter;

import android.view.View;

import com.teltenex.app.model.OrderSummary;

import org.json.JSONException;

class PayOrderListener implements View.OnClickListener {
    final OrderListAdapter adapter;
    private final int position;
    private final View view;

    PayOrderListener(OrderListAdapter adapter, int position, View v) {
        this.adapter = adapter;
        this.position = position;
        view = v;
    }

    @Override
    public void onClick(View v) {
        try {
            // typeId comes from setTypeId, and any keys left in params by earlier requests go
            // along as well.
            adapter.params.put("typeId", adapter.typeId);
            adapter.params.put("orderId", ((OrderSummary) adapter.getItem(position)).orderId);
            adapter.params.put("location", "order_pay$value$");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PayOrderCallback requester = new PayOrderCallback(this, view);
        requester.request("payGoodsOrder", adapter.params);
    }
}
