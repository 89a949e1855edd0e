/*
 * Dismiss listener set on each spec popup; its callback does nothing, so closing the popup leaves
 * all adapter state as it was.
 */
package com.teltenex.app.adapter;

import android.widget.PopupWindow;

class PopDismissListener implements PopupWindow.OnDismissListener {
    PopDismissListener(GoodsCartAdapter outerAdapter) {
        this.outerAdapter = outerAdapter;
    }

    final GoodsCartAdapter outerAdapter;

    @Override
    public void onDismiss() {
    }
}
