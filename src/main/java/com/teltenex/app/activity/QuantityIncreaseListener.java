package com.teltenex.app.activity;

import android.view.View;

/**
 * Raises the selected quantity by one with no upper bound and shows the new count.
 */
class QuantityIncreaseListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        activity.goodsDetail.selectNum++;
        activity.selectNumText.setText(String.valueOf(activity.goodsDetail.selectNum));
    }

    QuantityIncreaseListener(FoodsMAllCooperDetailActivity activity) {
        this.activity = activity;
    }

    private final FoodsMAllCooperDetailActivity activity;
}
