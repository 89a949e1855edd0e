/*
 * Click handler that only forwards to HomeCartActivity.showSubmitPopup and changes no edit state
 * itself.
 */
package com.teltenex.app.activity;

import android.view.View;

class CartEditClickListener implements View.OnClickListener {

    final HomeCartActivity activity;

    CartEditClickListener(HomeCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // 确认购买
        this.activity.showSubmitPopup();

    }

}
