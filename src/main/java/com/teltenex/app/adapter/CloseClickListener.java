/*
 * Closes the adapter's spec popup when its full-screen root view is tapped; showSpecPopup attaches
 * this listener to that root.
 */
package com.teltenex.app.adapter;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    CloseClickListener(GoodsCartAdapter goodsAdapter) {
        this.outerAdapter = goodsAdapter;
    }

    final GoodsCartAdapter outerAdapter;

    @Override
    public void onClick(View view) {
        outerAdapter.popupWindow.dismiss();
    }
}
