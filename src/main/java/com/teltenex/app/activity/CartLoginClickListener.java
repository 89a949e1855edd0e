/*
 * Opens LoginActivity for a result with request code 1 and the com.yxt:loginResendFlag extra set
 * to 1. What follows the login is decided by the activity's result handling, not by this listener.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.view.View;

/** 登录事件 */
class CartLoginClickListener implements View.OnClickListener {

    final HomeCartActivity activity;

    CartLoginClickListener(HomeCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, LoginActivity.class);
        intent.putExtra("com.yxt:loginResendFlag", 1);
        this.activity.startActivityForResult(intent, 1);

    }

}
