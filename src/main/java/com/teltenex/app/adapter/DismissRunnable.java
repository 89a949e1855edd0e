/*
 * Dismisses the adapter's spec popup, reached through the submit callback; SubmitCallback posts it
 * to the main thread after a successful add.
 */
package com.teltenex.app.adapter;

/**
 * 点击添加到购物车后，再点击加入购物车按钮消除弹框
 */
class DismissRunnable implements Runnable {
    DismissRunnable(SubmitCallback submitCallback) {
        this.callback = submitCallback;
    }

    final SubmitCallback callback;

    @Override
    public void run() {
        callback.submitListener.outerAdapter.popupWindow.dismiss();
    }
}
