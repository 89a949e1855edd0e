/*
 * Raises the popup quantity by one with no upper bound and shows the new value;
 * SubmitClickListener sends this count as select_num.
 */
package com.teltenex.app.adapter;

import android.view.View;

class PlusClickListener implements View.OnClickListener {
    PlusClickListener(GoodsCartAdapter outerAdapter) {
        this.outerAdapter = outerAdapter;
    }

    final GoodsCartAdapter outerAdapter;

    @Override
    public void onClick(View view) {
        ++outerAdapter.quantity;
        outerAdapter.numText.setText(String.valueOf(outerAdapter.quantity));
    }
}
