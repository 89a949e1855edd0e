/*
 * Broadcasts the cart count that HomeCartCountHandler stored in HomeActivity.schoolIndex. It uses
 * the same HomeCartActivity action and shoppingCartNum extra as CartListUpdateRunnable.
 */
package com.teltenex.app.activity;

import android.content.Intent;

/** 广播发送购物车数量 */
class CartNumBroadcastRunnable implements Runnable {

    final HomeCartCountHandler handler;

    CartNumBroadcastRunnable(HomeCartCountHandler handler) {
        this.handler = handler;
    }


    @Override
    public void run() {
        Intent intent = new Intent("HomeCartActivity");
        intent.putExtra("shoppingCartNum", handler.activity.schoolIndex);
        handler.activity.sendBroadcast(intent);
    }

}
