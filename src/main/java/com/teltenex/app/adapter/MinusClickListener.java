/*
 * Lowers the popup quantity by one, never below 1, and always rewrites numText, so a tap at 1
 * leaves "1" shown.
 */
package com.teltenex.app.adapter;

import android.view.View;

class MinusClickListener implements View.OnClickListener {
    MinusClickListener(GoodsCartAdapter outerAdapter) {
        this.outerAdapter = outerAdapter;
    }

    final GoodsCartAdapter outerAdapter;

    @Override
    public void onClick(View view) {
        if (outerAdapter.quantity > 1)
            --outerAdapter.quantity;
        outerAdapter.numText.setText(String.valueOf(outerAdapter.quantity));
    }
}
