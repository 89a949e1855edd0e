/*
 * Dismiss handler that resets the activity window alpha to 1.0f through setWindowAlpha once the
 * popup closes.
 */
package com.teltenex.app.activity;

import android.widget.PopupWindow;

class SpecPopupDismissListener implements PopupWindow.OnDismissListener {

    @Override
    public void onDismiss() {
        activity.setWindowAlpha(1.0f);
    }

    SpecPopupDismissListener(FoodsMAllCooperDetailActivity ctx2) {
        this.activity = ctx2;
    }

    private final FoodsMAllCooperDetailActivity activity;
}
