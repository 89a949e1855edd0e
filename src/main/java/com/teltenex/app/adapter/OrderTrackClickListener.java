/*
 * Opens OrderTrackActivity for the order at the captured position and passes its orderId as the
 * orderitem_id extra. The item is read at click time, so it reflects the adapter's data at that
 * moment rather than when the row was bound.
 */
package com.teltenex.app.adapter;

import android.content.Intent;
import android.view.View;

import com.teltenex.app.activity.OrderTrackActivity;
import com.teltenex.app.model.OrderSummary;

class OrderTrackClickListener implements View.OnClickListener {
    private final int position;
    final OrderListAdapter owner;

    OrderTrackClickListener(OrderListAdapter adapter, int position){
        owner = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.context, OrderTrackActivity.class);
        intent.putExtra("orderitem_id", ((OrderSummary) owner.getItem(position)).orderId);
        owner.context.startActivity(intent);
    }
}
