/*
 * Minus-button handler that lowers goodsDetail.rank by one, stopping at 1, and shows the result in
 * popNum.
 */
package com.teltenex.app.activity;

import android.view.View;

class SpecCountDecreaseListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // rank 1 is the floor, so a click at 1 only redraws popNum: 3 becomes 2, and 1 stays 1.
        if (activity.goodsDetail.rank > 1) {
            activity.goodsDetail.rank--;
        }
        activity.popNum.setText(String.valueOf(activity.goodsDetail.rank));
    }

    SpecCountDecreaseListener(FoodsMAllCooperDetailActivity ctx2) {
        this.activity = ctx2;
    }

    private final FoodsMAllCooperDetailActivity activity;
}
