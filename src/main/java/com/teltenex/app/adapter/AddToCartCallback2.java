/*
 * Handles the server reply to the add-to-cart request sent by AddToCartListener2. It writes the
 * returned cart count into the shared adapter. On success it shows a toast, closes the spec popup
 * on the main thread and broadcasts the new count.
 */
package com.teltenex.app.adapter;

import android.content.Intent;
import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.activity.FoodsMallCooperActivity;
import com.teltenex.app.net.BaseJsonRequest;

class AddToCartCallback2 extends BaseJsonRequest{

    final AddToCartListener2 clickListener;

    AddToCartCallback2(AddToCartListener2 t) { clickListener = t;}

    @Override
    public void handleResponse(JSONObjectProxy json) {

        String code = json.optString("code");
        // This is read before the code check, so all_select_num overwrites the adapter's count
        // whatever the result; a missing key gives 0.
        clickListener.adapter.selectedIndex = json.optInt("all_select_num");
        if ("0".equals(code)) {
            String errorCode = json.optString("errorCode");
            String errorMsg = json.optString("errorMsg");
            if (!TextUtils.isEmpty(errorCode)) {
                ((FoodsMallCooperActivity) clickListener.
                        adapter.context).showToastOnMain(errorMsg);
            } else {
                ((FoodsMallCooperActivity) clickListener.
                        adapter.context).showToastOnMain("已加入购物车");
                // The popup is a UI object, so its dismissal is posted to the main thread through
                // DismissPopupRunnable.
                FoodsMallCooperActivity.postToMainThread(new DismissPopupRunnable(this));
                Intent intent = new Intent("com.teltenex.app.adapter.FoodsCooperItemAdapter");
                intent.putExtra("shoppingCartNum", clickListener.adapter.selectedIndex);
                clickListener.adapter.context.sendBroadcast(intent);
            }
        }
    }
}
