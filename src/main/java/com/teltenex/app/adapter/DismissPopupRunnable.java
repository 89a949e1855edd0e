/*
 * Closes the spec popup after a successful add-to-cart; AddToCartCallback2 posts it to the main
 * thread.
 */
package com.teltenex.app.adapter;

class DismissPopupRunnable implements Runnable{
    final AddToCartCallback2 callback;

    DismissPopupRunnable(AddToCartCallback2 callback1) { callback = callback1; }

    public void run() {
        callback.clickListener.adapter.popupWindow.dismiss();
    }
}
