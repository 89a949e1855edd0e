/*
 * Ignores which view was clicked and starts ShoppingCartActivity with a plain intent carrying no
 * extras, from the FruitActivity passed in.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.view.View;

/**
 * 购物车按钮点击监听器，点击后跳转到购物车 Activity
 */
class FruitCartClickListener implements View.OnClickListener {

    final FruitActivity activity;

    FruitCartClickListener(FruitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ShoppingCartActivity.class);
        activity.startActivity(intent);
    }

}
