package com.teltenex.app.activity;

import android.view.View;

/**
 * Lowers the quantity by one but never below 1, and redraws the count even when nothing changed.
 */
class QuantityDecreaseListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        if (activity.goodsDetail.selectNum > 1) {
            activity.goodsDetail.selectNum--;
        }
        activity.selectNumText.setText(String.valueOf(activity.goodsDetail.selectNum));
    }

    QuantityDecreaseListener(FoodsMAllCooperDetailActivity activity) {
        this.activity = activity;
    }

    private final FoodsMAllCooperDetailActivity activity;
}
