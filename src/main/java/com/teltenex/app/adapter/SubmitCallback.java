/*
 * Handles the "updateShoppingCart" response. It stores all_select_num as the cart count whatever
 * the code. For code "0", it shows errorMsg when errorCode is set. Otherwise it shows a success
 * toast, closes the popup on the main thread and broadcasts the count. Other codes do nothing
 * further.
 */
package com.teltenex.app.adapter;

import android.content.Intent;
import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.activity.GoodsActivity;
import com.teltenex.app.net.BaseJsonRequest;

class SubmitCallback extends BaseJsonRequest {
    SubmitCallback(SubmitClickListener submitListener) {
        this.submitListener = submitListener;
    }

    final SubmitClickListener submitListener;

    @Override
    public void handleResponse(JSONObjectProxy response) {
        String str = response.optString("code");

        // Stored before the code check, so a response with any code updates shoppingCartNum.
        submitListener.outerAdapter.shoppingCartNum = response.optInt("all_select_num");

        if ("0".equals(str)) {
            // With an errorCode set, the popup stays open and nothing is broadcast.
            if (!TextUtils.isEmpty(response.optString("errorCode"))) {
                ((GoodsActivity) submitListener.outerAdapter.context).showToastOnMain(response.optString("errorMsg"));
                return;
            }
            ((GoodsActivity) submitListener.outerAdapter.context).showToastOnMain("已加入购物车");
            // Dismissal is posted to the main thread through GoodsActivity, while the broadcast
            // below is sent directly from here.
            GoodsActivity.postToMainThread(new DismissRunnable(this));
            Intent intent = new Intent("com.teltenex.app.adapter.GoodsAdapter");
            intent.putExtra("shoppingCartNum", submitListener.outerAdapter.shoppingCartNum);
            submitListener.outerAdapter.context.sendBroadcast(intent);
        }
    }
}
