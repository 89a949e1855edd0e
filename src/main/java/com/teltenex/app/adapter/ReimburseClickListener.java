/*
 * Handles the "yes" button of the refund dialog. It marks the order at the captured position as
 * status 4 with a pending-refund status name, refreshes the list, closes the dialog, and opens
 * ReimburseActivity with typeId and orderId.
 */
package com.teltenex.app.adapter;

import android.content.Intent;
import android.view.View;

import com.teltenex.app.activity.ReimburseActivity;
import com.teltenex.app.model.OrderSummary;

class ReimburseClickListener implements View.OnClickListener {
    private final int position;
    private final View view;
    final RefundConfirmRunnable parent;

    ReimburseClickListener(RefundConfirmRunnable runnable, int pos, View itemView){
        parent = runnable;
        position = pos;
        view = itemView;
    }

    @Override
    public void onClick(View v) {
        ((OrderSummary)parent.callback.adapter.getItem(position)).statusId = 4;
        ((OrderSummary)parent.callback.adapter.getItem(position)).statusName = "待退款";
        // After the refresh, status 4 rows go through bindSimpleOrder, so this row's buttons are
        // hidden.
        parent.callback.adapter.notifyDataSetChanged();

        parent.callback.adapter.dialog.dismiss();
        Intent intent = new Intent(parent.callback.adapter.context, ReimburseActivity.class);
        intent.putExtra("typeId", parent.callback.adapter.typeId);
        intent.putExtra("orderId", ((OrderSummary)parent.callback.adapter.getItem(position)).orderId);
        parent.callback.adapter.context.startActivity(intent);
    }
}
