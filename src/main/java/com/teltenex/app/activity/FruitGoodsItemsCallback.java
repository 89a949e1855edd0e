/*
 * Handles a paged goods response. It appends each returned item to the activity's goodsTypes, tags
 * each one with the response's currentTime, and then refreshes the list on the main thread.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.model.Goods;
import com.teltenex.app.net.BaseJsonRequest;

import org.json.JSONArray;
import org.json.JSONObject;

class FruitGoodsItemsCallback extends BaseJsonRequest {
    final FruitActivity activity;

    FruitGoodsItemsCallback(FruitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(JSONObjectProxy json) {
        activity.log("json = " + json.toString());
        JSONArray ja = json.optJSONArray("goodsItems");
        String currentTime = json.optString("currentTime");
        // A missing or empty goodsItems array adds nothing and skips the list update. The
        // refresh-complete task below is still posted in every case.
        if (ja != null && ja.length() != 0) {

            for (int i = 0; i < ja.length(); i++) {
                JSONObject jo = ja.optJSONObject(i);
                Goods cr = new Goods(jo);
                cr.tag = currentTime;
                // Items are appended rather than replaced, so earlier pages stay in the list.
                activity.goodsTypes.add(cr);
            }

            FruitActivity.postToMainThread(new FruitGoodsItemsListUpdater(this));
        }
        FruitActivity.postToMainThread(new FruitRefreshDoneTask(this));
    }
}
