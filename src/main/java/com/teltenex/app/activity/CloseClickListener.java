/*
 * Click handler that finishes FoodsMallActivity, closing that screen when the attached view is
 * tapped.
 */
package com.teltenex.app.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final FoodsMallActivity activity;

    CloseClickListener(FoodsMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
