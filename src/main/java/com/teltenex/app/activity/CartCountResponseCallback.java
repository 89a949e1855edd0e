/*
 * Shows the cart's selected count as the detail page's cart badge. The reply is parsed on the
 * thread that calls handleResponse, and only the text update is posted through
 * MApp.getInstance2().post.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.MApp;
import com.teltenex.app.net.BaseJsonRequest;

/**
 * Shows all_select_num of the cart reply as the cart badge of the goods detail.
 */
class CartCountResponseCallback extends BaseJsonRequest {
    final GoodsDetailActivity activity;

    CartCountResponseCallback(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(JSONObjectProxy json) {
        activity.log("json = " + json.toString());
        // selectNum is final so the posted Runnable can capture it after handleResponse has
        // returned.
        final int selectNum = json.optInt("all_select_num");
        MApp.getInstance2().post(new Runnable() {
            @Override
            public void run() {
                activity.cartNum.setText(String.valueOf(selectNum));
            }
        });
    }
}
