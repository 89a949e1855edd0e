/*
 * Parses the first-page goods reply for GoodsActivity. On code "0" with no errorCode, it replaces
 * dropList with Goods built from goodsItems, tags each with the reply's currentTime, and posts
 * GoodsEmptyTask to rebind the list. With an errorCode and an errorMsg it empties dropList and
 * posts GoodsNotOpenTask; with an errorCode but no errorMsg it only toasts.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.model.Goods;
import com.teltenex.app.net.BaseJsonRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品列表请求回调，解析商品列表并提交刷新组件填充适配器
 */
class GoodsListCallback2 extends BaseJsonRequest {

    final GoodsActivity activity;

    GoodsListCallback2(GoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(final JSONObjectProxy json) {
        activity.log("json = " + json.toString());

        JSONArray array = json.optJSONArray("goodsItems");
        String currentTime = json.optString("currentTime");

        String code = json.optString("code");
        if ("0".equals(code)) {
            if (TextUtils.isEmpty(json.optString("errorCode"))) {
                // dropList is cleared even when goodsItems is missing, so such a reply leaves
                // GoodsEmptyTask an empty list.
                activity.dropList.clear();
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.optJSONObject(i);
                        Goods g = new Goods(object);
                        g.tag = currentTime;
                        activity.dropList.add(g);
                    }
                }
                GoodsActivity.postToMainThread(new GoodsEmptyTask(this));
            } else {
                if (!TextUtils.isEmpty(json.optString("errorMsg"))) {
                    activity.dropList.clear();
                    GoodsActivity.postToMainThread(new GoodsNotOpenTask(this));
                } else {
                    activity.showToastOnMain("错误信息获取失败");
                }
            }
        }
    }

}
