/*
 * Click handler that opens the shopping cart screen from the cooperative screen. It uses a plain
 * intent with no extras and does not request a result.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.view.View;

class CooperCartClickListener implements View.OnClickListener {
    final FoodsMallCooperActivity activity;

    CooperCartClickListener(FoodsMallCooperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, ShoppingCartActivity.class);
        activity.startActivity(i);
    }
}
