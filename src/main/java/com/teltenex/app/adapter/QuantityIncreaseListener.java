/*
 * Plus button of the spec popup: it adds one to the adapter's quantity, with no upper limit, and
 * shows the new value.
 */
package com.teltenex.app.adapter;

import android.view.View;

class QuantityIncreaseListener implements View.OnClickListener{

    final FoodsCooperAdapter2 adapter;

    QuantityIncreaseListener(FoodsCooperAdapter2 adapter2) { adapter = adapter2; }

    public void onClick(View v) {
        adapter.quantity = adapter.quantity + 1;
        adapter.quantityText.setText(String.valueOf(adapter.quantity));
    }
}
