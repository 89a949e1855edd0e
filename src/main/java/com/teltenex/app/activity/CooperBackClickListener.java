/*
 * Click handler that closes the cooperative screen by finishing its owning activity, which returns
 * the user to the screen that launched it.
 */
package com.teltenex.app.activity;

import android.view.View;

class CooperBackClickListener implements View.OnClickListener {
    final FoodsMallCooperActivity activity;

    CooperBackClickListener(FoodsMallCooperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
