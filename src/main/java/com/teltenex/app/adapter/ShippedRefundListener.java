/*
 * Click handler for the refund button on status 3 orders, which bindActionOrder wires up. It
 * passes the captured row view and position to judgeRefund.
 */
package com.teltenex.app.adapter;

import android.view.View;

class ShippedRefundListener implements View.OnClickListener {
    private final View view;
    private final int position;
    final OrderListAdapter adapter;

    ShippedRefundListener(OrderListAdapter adapter, View v, int position){
        this.adapter = adapter;
        view = v;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.judgeRefund(view, position);
    }
}
