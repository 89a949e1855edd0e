/*
 * Handles a goods-list response for FoodsMallCooperActivity. It picks one of three outcomes from
 * code, errorCode and errorMsg, and posts the matching redraw task.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.model.Goods;
import com.teltenex.app.net.BaseJsonRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Replacing goods loader: the list is cleared only by the answers that redraw it.
 */
class GoodsListCallback extends BaseJsonRequest {
    final FoodsMallCooperActivity activity;

    GoodsListCallback(FoodsMallCooperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(JSONObjectProxy json) {
        activity.log("json = " + json.toString());
        JSONArray jsonArray = json.optJSONArray("goodsItems");
        String currentTime = json.optString("currentTime");

        String code = json.optString("code");
        // Any code other than "0" falls through with goodsItems unchanged and nothing posted.
        if ("0".equals(code)) {
            String errorCode = json.optString("errorCode");

            if (!TextUtils.isEmpty(errorCode)) {
                String errorMsg = json.optString("errorMsg");
                // An errorCode that comes with an errorMsg is taken as the not-open answer: the
                // goods are dropped and the adapter shows the not-open text. The errorMsg text
                // itself is never displayed.
                if (!TextUtils.isEmpty(errorMsg)) {
                    activity.goodsItems.clear();
                    FoodsMallCooperActivity.postToMainThread(new GoodsNotOpenUpdater(this));
                } else {
                    // An errorCode without an errorMsg only shows a toast, and goodsItems keeps
                    // its old contents.
                    activity.showToastOnMain("错误信息获取失败");
                    return;
                }
            } else {
                // Success path: the goods are replaced, each tagged with currentTime. For example,
                // 3 old items and 2 in the response leave 2.
                activity.goodsItems.clear();
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObj = jsonArray.optJSONObject(i);

                        Goods foodGoods = new Goods(jsonObj);
                        foodGoods.tag = currentTime;
                        activity.goodsItems.add(foodGoods);
                    }
                }

                // Posted even when the response held no goods, so the empty-list text can appear.
                FoodsMallCooperActivity.postToMainThread(new GoodsEmptyUpdater(this));
            }
        }
    }
}
