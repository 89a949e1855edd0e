/*
 * Handles the fruit brand-list reply. When code is "0" and errorCode is empty, it copies the flag,
 * brand items, preselected brand id and cart count into FruitAdapter and posts
 * FruitBrandLoadRunnable. A non-empty errorCode only shows errorMsg, and other codes are ignored.
 */
package com.teltenex.app.adapter;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.MApp;
import com.teltenex.app.activity.FruitActivity;
import com.teltenex.app.net.BaseJsonRequest;

class FruitBrandLoadCallback extends BaseJsonRequest{
    final FruitAdapter adapter;

    FruitBrandLoadCallback(FruitAdapter adapter1) { adapter = adapter1;}

    @Override
    public void handleResponse(JSONObjectProxy proxy) {
        if ("0".equals(proxy.optString("code"))) {
            String code = proxy.optString("errorCode");
            String msg = proxy.optString("errorMsg");
            if (!TextUtils.isEmpty(code)) {
                ((FruitActivity) adapter.context).showToastOnMain(msg);
            } else {
                adapter.flag = proxy.optString("flag");
                adapter.brandItems  = proxy.optJSONArray("brandItems");
                adapter.selectedBrandId = proxy.optInt("brandIdIsSelected");
                adapter.shoppingCartNum = proxy.optInt("all_select_num");
                // Posted after the fields are set so the runnable sees this reply's values.
                MApp.getInstance2().post(new FruitBrandLoadRunnable(this));
            }
        }
    }
}
