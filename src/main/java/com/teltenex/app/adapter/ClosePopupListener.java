/*
 * Closes the adapter's spec popup when the bound view is tapped; popupWindow must already exist.
 */
package com.teltenex.app.adapter;

import android.view.View;

class ClosePopupListener implements View.OnClickListener{

    final FoodsCooperAdapter2 adapter;

    ClosePopupListener(FoodsCooperAdapter2 adapter2) { adapter = adapter2; }

    public void onClick(View v) {
        adapter.popupWindow.dismiss();
    }
}
