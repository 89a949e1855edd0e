/*
 * Plus-button handler that raises goodsDetail.rank by one, with no upper limit, and writes the new
 * value to popNum; for example 3 becomes 4.
 */
package com.teltenex.app.activity;

import android.view.View;

class CartCountIncreaseListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        activity.goodsDetail.rank++;
        activity.popNum.setText(String.valueOf(activity.goodsDetail.rank));
    }

    CartCountIncreaseListener(FoodsMAllCooperDetailActivity ctx) {
        this.activity = ctx;
    }

    private final FoodsMAllCooperDetailActivity activity;
}
