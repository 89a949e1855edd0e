/*
 * Posted after a successful add-to-cart; on the main thread it closes the detail popup, then
 * reloads the activity's cart list.
 */
package com.teltenex.app.activity;

/**
 * 加入购物车成功后关闭弹窗并重新加载购物车
 */
class AddToCartSuccessTask implements Runnable {

    final AddToCartCallback2 callback;

    AddToCartSuccessTask(AddToCartCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.listener.activity.popupWindow.dismiss();
        callback.listener.activity.loadCartList();
    }

}
