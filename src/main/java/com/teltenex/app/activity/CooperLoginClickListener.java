/*
 * Click handler that sends the user from the cooperative screen to the login screen. It sets the
 * resend extra to 1 and waits for the result under request code 1.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.view.View;

class CooperLoginClickListener implements View.OnClickListener {
    final FoodsMallCooperActivity activity;

    CooperLoginClickListener(FoodsMallCooperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("com.yxt:loginResendFlag", 1);
        activity.startActivityForResult(intent, 1);
    }
}
