/*
 * Back-button handler that stores "yes" under the preference key "isDetailBack" and then finishes
 * the detail activity, so the flag is written before the screen closes.
 */
package com.teltenex.app.activity;

import android.view.View;

import com.teltenex.app.utils.PrefsUtil;

class BackClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {

        PrefsUtil.putString2("isDetailBack", "yes");

        activity.finish();
    }

    BackClickListener(FoodsMAllCooperDetailActivity ctx2) {
        this.activity = ctx2;
    }

    private final FoodsMAllCooperDetailActivity activity;
}
