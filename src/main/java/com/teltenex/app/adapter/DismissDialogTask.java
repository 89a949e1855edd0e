/*
 * Runnable that AddToCartCallback posts to the main thread to close the FruitAdapter's popup,
 * reached through the callback's listener.
 */
package com.teltenex.app.adapter;

class DismissDialogTask implements Runnable {
  final AddToCartCallback callback;
  
  DismissDialogTask(AddToCartCallback paramAddToCartCallback) {
    this.callback = paramAddToCartCallback;
  }
  
  public void run() {
    this.callback.addListener.fruitAdapter.popupWindow.dismiss();
  }
}
