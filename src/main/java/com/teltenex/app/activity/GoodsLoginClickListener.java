/*
 * Starts LoginActivity for a result under request code 1 with the loginResendFlag extra set to 1;
 * the result returns to GoodsActivity.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.view.View;

/**
 * 登录按钮点击监听器，点击后跳转到登录页面
 */
class GoodsLoginClickListener implements View.OnClickListener {

    final GoodsActivity activity;

    GoodsLoginClickListener(GoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("com.yxt:loginResendFlag", 1);
        activity.startActivityForResult(intent, 1);
    }

}
