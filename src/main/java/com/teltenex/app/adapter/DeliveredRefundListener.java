/*
 * Click handler for the refund button on status 2 orders, which bindShippedOrder wires up. It
 * passes the captured row view and position to judgeRefund, which sends the judgeRefundGoodsOrder
 * request.
 */
package com.teltenex.app.adapter;

import android.view.View;

class DeliveredRefundListener implements View.OnClickListener {
    private final View view;
    private final int position;
    final OrderListAdapter adapter;

    DeliveredRefundListener(OrderListAdapter adapter, View v, int position){
        this.adapter = adapter;
        view = v;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.judgeRefund(view, position);
    }
}
