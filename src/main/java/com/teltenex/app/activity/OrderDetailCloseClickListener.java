/*
 * Closes the order detail screen with RESULT_OK and an empty data Intent, so the caller's
 * onActivityResult sees success with no extras.
 */
package com.teltenex.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class OrderDetailCloseClickListener implements View.OnClickListener {
    final OrderDetailActivy activity;

    OrderDetailCloseClickListener(OrderDetailActivy activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
