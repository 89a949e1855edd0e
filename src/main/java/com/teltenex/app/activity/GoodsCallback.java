/*
 * Appends the goods in a response to FoodsMallCooperActivity.goodsItems and stamps each one with
 * the response's currentTime. It then posts main-thread tasks that refresh the goods adapter and
 * end the list's pull-to-refresh state.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.model.Goods;
import com.teltenex.app.net.BaseJsonRequest;

import org.json.JSONArray;
import org.json.JSONObject;

class GoodsCallback extends BaseJsonRequest {
    final FoodsMallCooperActivity activity;

    GoodsCallback(FoodsMallCooperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(JSONObjectProxy json) {
        activity.log("json = " + json.toString());
        JSONArray jsonArray = json.optJSONArray("goodsItems");
        String currentTime = json.optString("currentTime");

        // With no goods, nothing is added, but the refresh indicator still has to stop, so only
        // the completion task is posted.
        if (jsonArray == null || jsonArray.length() == 0) {
            FoodsMallCooperActivity.postToMainThread(new GoodsRefreshCompleteUpdater(this));
            return;
        }

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObj = jsonArray.optJSONObject(i);

            Goods foodGoods = new Goods(jsonObj);
            // Every item from one response carries the same tag string.
            foodGoods.tag = currentTime;
            activity.goodsItems.add(foodGoods);
        }

        // GoodsUpdater and the completion task both call onRefreshComplete, so on this path it
        // runs twice.
        FoodsMallCooperActivity.postToMainThread(new GoodsUpdater(this));
        FoodsMallCooperActivity.postToMainThread(new GoodsRefreshCompleteUpdater(this));
    }
}
