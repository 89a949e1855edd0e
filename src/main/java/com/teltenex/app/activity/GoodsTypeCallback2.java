/*
 * Parses the category reply into GoodsActivity.goodsList as CategoryGroup objects. If items come
 * back, it posts GoodsTypeShowTask to bind them, selects the first group's id as goodsType and
 * loads that group's first goods page. If none come back, it posts GoodsTypeHideTask to hide the
 * category panel. An errorCode with an errorMsg posts GoodsTypeNotOpenTask; one without only
 * toasts.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;
import android.util.Log;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.model.CategoryGroup;
import com.teltenex.app.net.BaseJsonRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品分类列表请求回调，解析分类数据并展示列表
 */
class GoodsTypeCallback2 extends BaseJsonRequest {

    final GoodsActivity activity;

    GoodsTypeCallback2(GoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(final JSONObjectProxy json) {
        Log.d(logTag, "json = " + json.toString());
        String code = json.optString("code");
        // Replies whose code is not "0" cause no change in the UI.
        if (code.equals("0")) {
            if (TextUtils.isEmpty(json.optString("errorCode"))) {
                activity.goodsList.clear();
                JSONArray array = json.optJSONArray("goodsTypeItems");
                if (array != null && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.optJSONObject(i);
                        CategoryGroup g = new CategoryGroup(object);
                        activity.goodsList.add(g);
                    }
                    GoodsActivity.postToMainThread(new GoodsTypeShowTask(this));

                    // goodsType is set and loading starts right after the show task is posted, so
                    // the load does not wait for the adapter to be bound.
                    activity.goodsType = activity.goodsList.get(0).id;
                    activity.loadFirstPage();
                } else {
                    GoodsActivity.postToMainThread(new GoodsTypeHideTask(this));
                }
            } else {
                if (!TextUtils.isEmpty(json.optString("errorMsg"))) {
                    GoodsActivity.postToMainThread(new GoodsTypeNotOpenTask(this));
                } else {
                    activity.showToastOnMain("错误信息获取失败");
                }
            }
        }
    }

}
