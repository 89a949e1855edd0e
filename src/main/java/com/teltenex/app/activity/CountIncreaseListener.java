package com.teltenex.app.activity;

import android.view.View;

/**
 * Adds one to the count in the goods detail popups.
 */
class CountIncreaseListener implements View.OnClickListener {
    final GoodsDetailActivity activity;

    CountIncreaseListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each tap adds one, with no upper bound in this listener.
        activity.goodsDetail.rank++;
        activity.popNum.setText(String.valueOf(activity.goodsDetail.rank));
    }
}
