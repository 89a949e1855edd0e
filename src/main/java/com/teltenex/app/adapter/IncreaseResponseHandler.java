/*
 * Handles the reply to a plus tap the same way the decrease handler does: it stores all_select_num
 * on the adapter, then broadcasts it when the reply is clean.
 */
package com.teltenex.app.adapter;

import android.content.Intent;
import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.activity.ShoppingCartActivity;
import com.teltenex.app.net.BaseJsonRequest;

class IncreaseResponseHandler extends BaseJsonRequest{
    final IncreaseClickListener parent;

    IncreaseResponseHandler(IncreaseClickListener increaseClickListener) {
        this.parent = increaseClickListener;
    }

    @Override
    public void handleResponse(JSONObjectProxy response) {
        String code = response.optString("code");
        parent.adapter.shoppingCartNum = response.optInt("all_select_num");
        // Only code "0" counts; a non-empty errorCode shows errorMsg via ShoppingCartActivity,
        // which the adapter's context must be, and an empty one sends the broadcast.
        if ("0".equals(code)) {
            String errorCode = response.optString("errorCode");
            String errorMsg = response.optString("errorMsg");
            if(!TextUtils.isEmpty(errorCode)){
                ((ShoppingCartActivity)parent.adapter.context).showToastOnMain(errorMsg);
            }else{
                Intent intent = new Intent("com.teltenex.app.adapter.GoodsAdapter");
                intent.putExtra("shoppingCartNum", parent.adapter.shoppingCartNum);
                parent.adapter.context.sendBroadcast(intent);
            }
        }
    }
}
