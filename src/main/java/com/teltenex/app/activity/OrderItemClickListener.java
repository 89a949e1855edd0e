/*
 * Opens OrderDetailShowActivity for a tapped order, passing its orderId and the activity's typeId
 * as extras.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.teltenex.app.model.OrderSummary;

class OrderItemClickListener implements AdapterView.OnItemClickListener {
    final MyOrderFormActivity activity;

    OrderItemClickListener(MyOrderFormActivity myOrderFormActivity) {
        this.activity = myOrderFormActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
                            int position, long paramLong) {
        // Position 0 is ignored, and each later row maps to orderList index position - 1, so
        // position 1 opens the first order. An empty list opens nothing.
        if (position > 0 && !activity.orderList.isEmpty()) {
            OrderSummary orderItem = activity.orderList
                    .get(position - 1);
            Intent intent = new Intent(activity,
                    OrderDetailShowActivity.class);
            intent.putExtra("orderId", orderItem.orderId);
            intent.putExtra("orderType", activity.typeId);
            activity.startActivity(intent);
        }
    }
}
