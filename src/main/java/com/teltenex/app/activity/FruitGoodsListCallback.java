/*
 * Handles a goods-list response for the fruit screen and chooses which main-thread update runs.
 * Only code "0" is acted on. Within that case, an empty errorCode means success and the returned
 * items replace goodsTypes. Otherwise errorMsg decides between a generic toast and the not-open
 * message.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.model.Goods;
import com.teltenex.app.net.BaseJsonRequest;

import org.json.JSONArray;
import org.json.JSONObject;

class FruitGoodsListCallback extends BaseJsonRequest {
    final FruitActivity activity;

    FruitGoodsListCallback(FruitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(JSONObjectProxy json) {
        activity.log("json = " + json.toString());
        JSONArray ja = json.optJSONArray("goodsItems");
        String currentTime = json.optString("currentTime");

        String code = json.optString("code");
        // Any other code, including a missing one, falls through with no update and no toast.
        if ("0".equals(code)) {
            String errorCode = json.optString("errorCode");
            if (TextUtils.isEmpty(errorCode)) {
                // The list is cleared before it is filled, so it holds only this response. A null
                // array leaves it empty, and FruitEmptyListUpdater then shows the "no data" text.
                activity.goodsTypes.clear();
                if (ja != null) {
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject jo = ja.optJSONObject(i);
                        Goods cr = new Goods(jo);
                        cr.tag = currentTime;
                        activity.goodsTypes.add(cr);
                    }
                }
                FruitActivity.postToMainThread(new FruitEmptyListUpdater(this));

            } else {
                String errorMsg = json.optString("errorMsg");
                if (TextUtils.isEmpty(errorMsg)) {
                    activity.showToastOnMain("错误信息获取失败");
                } else {
                    // goodsTypes is emptied before the not-open text is shown, and the server's
                    // message itself is not displayed.
                    activity.goodsTypes.clear();
                    FruitActivity.postToMainThread(new FruitGoodsNotOpenUpdater(this));
                }
            }
        }
    }
}
