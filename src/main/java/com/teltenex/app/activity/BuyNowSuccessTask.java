/*
 * Posted after a successful buy-now update; on the main thread it closes the detail popup and
 * opens ShoppingCartActivity from the detail activity.
 */
package com.teltenex.app.activity;

import android.content.Intent;

/**
 * 立即购买成功后关闭弹窗并跳转到购物车
 */
class BuyNowSuccessTask implements Runnable {

    final BuyNowCallback2 callback;

    BuyNowSuccessTask(BuyNowCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.listener.activity.popupWindow.dismiss();
        Intent intent = new Intent(callback.listener.activity, ShoppingCartActivity.class);
        callback.listener.activity.startActivity(intent);
    }

}
