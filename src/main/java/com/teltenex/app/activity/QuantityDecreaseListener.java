/*
 * Minus-button handler that lowers goodsDetail.rank by one but keeps it at least 1, then shows the
 * value in popNum.
 */
package com.teltenex.app.activity;

import android.view.View;

class QuantityDecreaseListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // At 1 nothing is subtracted, yet popNum is still redrawn, so 1 stays 1 and 5 becomes 4.
        if (activity.goodsDetail.rank > 1) {
            activity.goodsDetail.rank--;
        }
        activity.popNum.setText(String.valueOf(activity.goodsDetail.rank));
    }

    QuantityDecreaseListener(FoodsMAllCooperDetailActivity activity) {
        this.activity = activity;
    }

    private final FoodsMAllCooperDetailActivity activity;
}
