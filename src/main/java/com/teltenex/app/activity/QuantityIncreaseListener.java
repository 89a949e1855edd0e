/*
 * Plus-button handler that adds one to goodsDetail.rank, with no upper bound, and writes it to
 * popNum; for example 1 becomes 2.
 */
package com.teltenex.app.activity;

import android.view.View;

class QuantityIncreaseListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        activity.goodsDetail.rank++;
        activity.popNum.setText(String.valueOf(activity.goodsDetail.rank));
    }

    QuantityIncreaseListener(FoodsMAllCooperDetailActivity activity) {
        this.activity = activity;
    }

    private final FoodsMAllCooperDetailActivity activity;
}
