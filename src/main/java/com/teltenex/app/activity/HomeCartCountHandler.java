/*
 * Stores the reply's all_select_num as the home cart count in HomeActivity.schoolIndex, then posts
 * CartNumBroadcastRunnable to broadcast it. A missing field gives 0 through optInt.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.MApp;
import com.teltenex.app.net.BaseJsonRequest;

/** 首页购物车数量 */
class HomeCartCountHandler extends BaseJsonRequest {

    final HomeActivity activity;

    HomeCartCountHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(JSONObjectProxy jsonProxy) {
        this.activity.schoolIndex = jsonProxy.optInt("all_select_num");
        MApp.getInstance2().post(new CartNumBroadcastRunnable(this));

    }

}
