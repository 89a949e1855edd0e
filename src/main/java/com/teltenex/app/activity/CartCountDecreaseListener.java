/*
 * Minus-button handler that lowers the quantity in goodsDetail.rank by one and shows it in popNum;
 * the count never drops below 1 here.
 */
package com.teltenex.app.activity;

import android.view.View;

class CartCountDecreaseListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        // At rank 1 the count stays 1, but popNum is still refreshed: 2 becomes 1, then 1 stays 1.
        if (activity.goodsDetail.rank > 1) {
            activity.goodsDetail.rank--;
        }
        activity.popNum.setText(String.valueOf(activity.goodsDetail.rank));
    }

    CartCountDecreaseListener(FoodsMAllCooperDetailActivity ctx2) {
        this.activity = ctx2;
    }

    private final FoodsMAllCooperDetailActivity activity;
}
