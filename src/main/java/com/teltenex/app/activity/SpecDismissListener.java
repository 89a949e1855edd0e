/*
 * When the popup is dismissed, restores the activity window to full opacity through
 * setWindowAlpha(1.0f).
 */
package com.teltenex.app.activity;

import android.widget.PopupWindow;

class SpecDismissListener implements PopupWindow.OnDismissListener {
    @Override
    public void onDismiss() {
        activity.setWindowAlpha(1.0f);
    }

    SpecDismissListener(FoodsMAllCooperDetailActivity ctx2) {
        this.activity = ctx2;
    }

    private final FoodsMAllCooperDetailActivity activity;
}
