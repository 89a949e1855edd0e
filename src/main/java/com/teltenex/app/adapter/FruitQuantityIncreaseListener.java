/*
 * Plus button of the fruit popup: raises the shared quantity by one, with no upper bound, and
 * shows it in quantityText.
 */
package com.teltenex.app.adapter;

import android.view.View;

class FruitQuantityIncreaseListener implements View.OnClickListener {

    final FruitAdapter adapter;

    FruitQuantityIncreaseListener(FruitAdapter adapter) { this.adapter = adapter; }

    public void onClick(View v) {
        adapter.quantity = adapter.quantity + 1;
        adapter.quantityText.setText(String.valueOf(adapter.quantity));

    }
}
