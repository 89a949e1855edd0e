/*
 * Click handler for the cancel button on status 1 orders. It ignores the clicked view and passes
 * the row view and position captured at bind time to OrderListAdapter.removeItem.
 */
package com.teltenex.app.adapter;

import android.view.View;

class CancelOrderListener implements View.OnClickListener {
    private final View view;
    private final int position;
    final OrderListAdapter adapter;

    CancelOrderListener(OrderListAdapter adapter, View v, int position){
        this.adapter = adapter;
        view = v;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.removeItem(view, position);
    }
}
