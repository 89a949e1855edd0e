/*
 * Handles the reply to the add-to-cart request built by AddToCartListener. It reaches the
 * FruitAdapter through that listener to store the returned cart count and to show a toast on the
 * adapter's context, which must be a FruitActivity because it is cast without a check.
 */
package com.teltenex.app.adapter;

import android.content.Intent;
import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.activity.FruitActivity;
import com.teltenex.app.net.BaseJsonRequest;

class AddToCartCallback extends BaseJsonRequest {
  final AddToCartListener addListener;
  
  AddToCartCallback(AddToCartListener paramAddToCartListener) {
    this.addListener = paramAddToCartListener;
  }
  
  public void handleResponse(JSONObjectProxy paramJSONObjectProxy) {
    String str = paramJSONObjectProxy.optString("code");
    // The count is stored before the code is checked, so it changes even when the reply reports a
    // failure.
    this.addListener.fruitAdapter.shoppingCartNum = paramJSONObjectProxy.optInt("all_select_num");
    if ("0".equals(str)) {
      str = paramJSONObjectProxy.optString("errorCode");
      String str1 = paramJSONObjectProxy.optString("errorMsg");
      // A code of "0" with a non-empty errorCode shows errorMsg. With no errorCode, the popup is
      // closed on the main thread and the new count is broadcast. Any other code only updates the
      // stored count.
      if (!TextUtils.isEmpty(str)) {
        ((FruitActivity)this.addListener.fruitAdapter.context).showToastOnMain(str1);
      } else {
        ((FruitActivity)this.addListener.fruitAdapter.context).showToastOnMain("已加入购物车");
        FruitActivity.postToMainThread(new DismissDialogTask(this));
        Intent intent = new Intent("com.teltenex.app.adapter.GoodsAdapter");
        intent.putExtra("shoppingCartNum", this.addListener.fruitAdapter.shoppingCartNum);
        this.addListener.fruitAdapter.context.sendBroadcast(intent);
      } 
    } 
  }
}
