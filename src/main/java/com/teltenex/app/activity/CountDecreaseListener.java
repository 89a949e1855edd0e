package com.teltenex.app.activity;

import android.view.View;

/**
 * Takes one from the count in the goods detail popups, never below 1.
 */
class CountDecreaseListener implements View.OnClickListener {
    final GoodsDetailActivity activity;

    CountDecreaseListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.goodsDetail.rank > 1) {
            activity.goodsDetail.rank--;
        }
        // The text is set even when rank stays at 1, so the popup always shows rank.
        activity.popNum.setText(String.valueOf(activity.goodsDetail.rank));
    }
}
