/*
 * Interprets a goods response for FoodsMallCooperActivity using code, errorCode and errorMsg. It
 * rewrites goodsItems and posts GoodsPageEmptyUpdater or GoodsPageNotOpenUpdater to redraw. The
 * branches match GoodsListCallback step for step, but lead to this class's own updaters.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.model.Goods;
import com.teltenex.app.net.BaseJsonRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Same as GoodsListCallback: goodsItems is refilled for code "0" with no errorCode, and emptied
 * for the not-open answer.
 */
class GoodsPageCallback extends BaseJsonRequest {
    final FoodsMallCooperActivity activity;

    GoodsPageCallback(FoodsMallCooperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(JSONObjectProxy json) {
        activity.log("json = " + json.toString());
        JSONArray jsonArray = json.optJSONArray("goodsItems");
        String currentTime = json.optString("currentTime");

        String code = json.optString("code");
        // Any other code ends the call without touching goodsItems or posting anything.
        if ("0".equals(code)) {
            String errorCode = json.optString("errorCode");

            if (!TextUtils.isEmpty(errorCode)) {
                // errorMsg is only checked for being present; its text is never shown.
                String errorMsg = json.optString("errorMsg");
                if (!TextUtils.isEmpty(errorMsg)) {
                    activity.goodsItems.clear();
                    FoodsMallCooperActivity.postToMainThread(new GoodsPageNotOpenUpdater(this));
                } else {
                    // A missing errorMsg stops here after a toast, so the goods already on screen
                    // stay as they are.
                    activity.showToastOnMain("错误信息获取失败");
                    return;
                }
            } else {
                // The list is cleared before the null check, so a success answer with no
                // goodsItems array still empties it and leads to the empty-list view.
                activity.goodsItems.clear();
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObj = jsonArray.optJSONObject(i);

                        Goods foodGoods = new Goods(jsonObj);
                        // All items from this response share the same currentTime tag.
                        foodGoods.tag = currentTime;
                        activity.goodsItems.add(foodGoods);
                    }
                }

                FoodsMallCooperActivity.postToMainThread(new GoodsPageEmptyUpdater(this));
            }
        }
    }
}
