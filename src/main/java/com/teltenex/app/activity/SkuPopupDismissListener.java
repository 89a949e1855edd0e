/*
 * Popup dismiss handler that puts the activity window back to full opacity with
 * setWindowAlpha(1.0f).
 */
package com.teltenex.app.activity;

import android.widget.PopupWindow;

class SkuPopupDismissListener implements PopupWindow.OnDismissListener {

    @Override
    public void onDismiss() {
        activity.setWindowAlpha(1.0f);
    }

    SkuPopupDismissListener(FoodsMAllCooperDetailActivity activity) {
        this.activity = activity;
    }

    private final FoodsMAllCooperDetailActivity activity;
}
