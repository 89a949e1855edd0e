/*
 * Parses the home module list into HomeActivity.categoryList and posts a runnable that shows or
 * hides goodsListView. Only code "0" is acted on. With no errorCode, each models entry becomes a
 * GoodsItem2 and ModelShowRunnable shows them. With an errorCode and a message, ModelEmptyRunnable
 * hides the list. With an errorCode but no message, a toast is shown.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.model.GoodsItem2;
import com.teltenex.app.net.BaseJsonRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/** 模块列表 */
class ModelListResponseHandler extends BaseJsonRequest {

    final HomeActivity activity;

    ModelListResponseHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(JSONObjectProxy jsonProxy) {
        activity.log("json = " + jsonProxy.toString());
        JSONArray jsonArray = jsonProxy.optJSONArray("models");
        // Cleared before the code is checked, so every reply, including a failed one, empties the
        // list that ModelShowRunnable hands to the adapter.
        this.activity.categoryList.clear();

        String code = jsonProxy.optString("code");// 获取状态码

        if ("0".equals(code)) {
            String errorCode = jsonProxy.optString("errorCode");// 获得错误码

            if (!TextUtils.isEmpty(errorCode)) {
                String errorMsg1 = jsonProxy.optString("errorMsg");// 获得错误信息
                if (!TextUtils.isEmpty(errorMsg1)) {
                    HomeActivity.postToMainThread(new ModelEmptyRunnable(this));
                } else {
                    this.activity.showToastOnMain("错误信息获取失败");
                }
            } else {
                if (null != jsonArray) {
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        GoodsItem2 goodsItem = new GoodsItem2(jsonObject);
                        this.activity.categoryList.add(goodsItem);

                    }
                }
                HomeActivity.postToMainThread(new ModelShowRunnable(this));
            }
        }
    }

}
