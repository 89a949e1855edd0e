/*
 * Dismiss hook for the FoodsCooperAdapter2 popup; onDismiss is empty, so closing changes no
 * adapter state.
 */
package com.teltenex.app.adapter;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener{

    final FoodsCooperAdapter2 adapter;

    PopupDismissListener(FoodsCooperAdapter2 adapter2) { adapter = adapter2; }
    public void onDismiss() {

    }
}
