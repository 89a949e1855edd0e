/*
 * Reloads the cart through HomeCartActivity.requestCartData whenever its registered broadcast
 * arrives. CartDeleteSuccessRunnable makes the same call after a delete.
 */
package com.teltenex.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** 更新购物车信息 */
class CartRefreshReceiver extends BroadcastReceiver {

    final HomeCartActivity activity;

    CartRefreshReceiver(HomeCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.activity.requestCartData();
    }

}
