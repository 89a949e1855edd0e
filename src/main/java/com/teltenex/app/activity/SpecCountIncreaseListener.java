/*
 * Plus-button handler that increments goodsDetail.rank without any upper limit and writes it to
 * popNum; for example 2 becomes 3.
 */
package com.teltenex.app.activity;

import android.view.View;

class SpecCountIncreaseListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        activity.goodsDetail.rank++;
        activity.popNum.setText(String.valueOf(activity.goodsDetail.rank));
    }

    SpecCountIncreaseListener(FoodsMAllCooperDetailActivity ctx2) {
        this.activity = ctx2;
    }

    private final FoodsMAllCooperDetailActivity activity;
}
