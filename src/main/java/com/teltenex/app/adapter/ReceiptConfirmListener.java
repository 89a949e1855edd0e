/*
 * Click handler for the confirm-receipt button on status 3 orders. It passes the captured row view
 * and position to confirmReceipt.
 */
package com.teltenex.app.adapter;

import android.view.View;

class ReceiptConfirmListener implements View.OnClickListener {
    private final View view;
    private final int position;
    final OrderListAdapter adapter;

    ReceiptConfirmListener(OrderListAdapter adapter, View v, int position){
        this.adapter = adapter;
        view = v;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.confirmReceipt(view, position);
    }
}
