/*
 * Empty click handler for the popup's content panel; attaching it makes taps there stop at the
 * panel instead of reaching the root view that closes the popup.
 */
package com.teltenex.app.adapter;

import android.view.View;

class GoodsPopClickListener implements View.OnClickListener {
    GoodsPopClickListener(GoodsCartAdapter outerAdapter){
        this.outerAdapter=outerAdapter;
    }
    final GoodsCartAdapter outerAdapter;
    @Override
    public void onClick(View view) {
    }
}
