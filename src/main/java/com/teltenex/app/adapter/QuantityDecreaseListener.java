/*
 * Minus button of the spec popup: it lowers quantity by one but never below 1, and redraws the
 * number on every tap, so a tap at 1 still shows 1.
 */
package com.teltenex.app.adapter;

import android.view.View;

class QuantityDecreaseListener implements View.OnClickListener {

    final FoodsCooperAdapter2 adapter;

    QuantityDecreaseListener(FoodsCooperAdapter2 adapter2) { adapter = adapter2; }

    public void onClick(View v) {
        if (adapter.quantity > 1) {
            adapter.quantity = adapter.quantity - 1;
        }
        adapter.quantityText.setText(String.valueOf(adapter.quantity));
    }
}
