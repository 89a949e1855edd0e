package com.teltenex.app.activity;

import android.view.View;

import com.teltenex.app.utils.PrefsUtil;

/**
 * Back button of the goods detail: marks the return from a detail page, as the back key does.
 */
class DetailBackClickListener implements View.OnClickListener {
    final GoodsDetailActivity activity;

    DetailBackClickListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Written before finishing, as the back key does, so both exits leave the same flag.
        PrefsUtil.putString2("isDetailBack", "yes");
        activity.finish();
    }
}
