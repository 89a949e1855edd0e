/*
 * Opens QuickPayOrderDetailActivity for the tapped order and passes that order's orderId as the
 * "orderId" extra.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.teltenex.app.model.OrderRecord;

class OrderItemClickListener2 implements AdapterView.OnItemClickListener {
    final QuickPayOrderActivity activity;

    OrderItemClickListener2(QuickPayOrderActivity quickPayOrderActivity) {
        this.activity = quickPayOrderActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position 0 is the list header
        if (position > 0 && !this.activity.orders.isEmpty()) {
            // One is subtracted to map list position to the orders index; for example, position 3
            // opens orders[2]. A tap on the header or on an empty list does nothing.
            OrderRecord order = (OrderRecord) this.activity.orders.get(position - 1);
            Intent intent = new Intent(this.activity, QuickPayOrderDetailActivity.class);
            intent.putExtra("orderId", order.orderId);
            this.activity.startActivity(intent);
        }
    }
}
