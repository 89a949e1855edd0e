/*
 * Handles the reply to a delete request, three parent links away from the adapter whose cart total
 * it updates.
 */
package com.teltenex.app.adapter;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.MApp;
import com.teltenex.app.activity.ShoppingCartActivity;
import com.teltenex.app.net.BaseJsonRequest;

class DeleteResponseHandler extends BaseJsonRequest{
    final ConfirmDeleteListener2 parent;

    DeleteResponseHandler(ConfirmDeleteListener2 confirmDeletelistener) {
        this.parent = confirmDeletelistener;
    }

    @Override
    public void handleResponse(JSONObjectProxy response) {
        String code = response.optString("code");
        response.optInt("all_money");
        parent.parent.adapter.shoppingCartNum = response.optInt("all_select_num");
        // Only code "0" is acted on. A non-empty errorCode shows errorMsg and leaves the dialog
        // open; otherwise a success toast is shown and NotifyCartRunnable, posted through
        // MApp.getInstance2(), broadcasts the total and closes the dialog.
        if ("0".equals(code)) {
            String errorCode = response.optString("errorCode");
            String errorMsg = response.optString("errorMsg");
            if(!TextUtils.isEmpty(errorCode)){
                ((ShoppingCartActivity)parent.parent.adapter.context).showToastOnMain(errorMsg);
            }else{
                ((ShoppingCartActivity)parent.parent.adapter.context).showToastOnMain("删除成功");
                MApp.getInstance2().post(new NotifyCartRunnable(this));
            }
        }
    }

}
