/*
 * Receives the brand list for a sale. It copies the flag, brand items, preselected brand id and
 * cart count into the adapter, then posts BrandLoadRunnable to act on them. Replies whose code is
 * not "0" are ignored, and a non-empty errorCode only shows errorMsg.
 */
package com.teltenex.app.adapter;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.MApp;
import com.teltenex.app.activity.FoodsMallCooperActivity;
import com.teltenex.app.net.BaseJsonRequest;

class BrandLoadCallback extends BaseJsonRequest{

    final FoodsCooperAdapter2 adapter;

    BrandLoadCallback(FoodsCooperAdapter2 adapter2) {adapter = adapter2;}

    @Override
    public void handleResponse(JSONObjectProxy json) {
        if ("0".equals(json.optString("code"))) {
            String code = json.optString("errorCode");
            String msg = json.optString("errorMsg");
            if (!TextUtils.isEmpty(code)) {
                ((FoodsMallCooperActivity) adapter.context).showToastOnMain(msg);
            } else {
                adapter.optionsTitle = json.optString("flag");
                adapter.optionsArray  = json.optJSONArray("brandItems");
                adapter.selectedId = json.optInt("brandIdIsSelected");
                adapter.selectedIndex = json.optInt("all_select_num");
                // The fields are written before posting so the runnable reads this reply's values.
                MApp.getInstance2().post(new BrandLoadRunnable(this));
            }
        }
    }
}
