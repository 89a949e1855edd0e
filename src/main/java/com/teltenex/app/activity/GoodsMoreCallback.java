/*
 * Appends another page of goods to GoodsActivity's dropList, tagging each with the reply's
 * currentTime, and posts GoodsMoreAppendTask only when the page has items.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.model.Goods;
import com.teltenex.app.net.BaseJsonRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品加载更多回调，解析分页数据并追加到适配器
 */
class GoodsMoreCallback extends BaseJsonRequest {

    final GoodsActivity activity;

    GoodsMoreCallback(GoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(JSONObjectProxy json) {
        activity.log("json = " + json.toString());

        JSONArray array = json.optJSONArray("goodsItems");
        String currentTime = json.optString("currentTime");

        // Unlike the first-page callback, this checks neither code nor errorCode, and an empty or
        // missing goodsItems adds nothing.
        if (array != null && array.length() != 0) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                Goods g = new Goods(object);
                g.tag = currentTime;
                activity.dropList.add(g);
            }
            GoodsActivity.postToMainThread(new GoodsMoreAppendTask(this));
        }

        // Posted for every reply, so the refresh indicator ends even when no items came back.
        GoodsActivity.postToMainThread(new GoodsMoreCompleteTask(this));

    }

}
