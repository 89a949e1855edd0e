/*
 * Loads the goods categories for FoodsMallCooperActivity into goodsTypeList, then posts the task
 * that picks a category and starts loading its goods. A not-open answer posts NotOpenUpdater
 * instead, and an empty category list posts a task that hides leftLayout.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;
import android.util.Log;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.model.SelectableItem;
import com.teltenex.app.net.BaseJsonRequest;

import org.json.JSONArray;
import org.json.JSONObject;

class GoodsTypeCallback extends BaseJsonRequest {
    final FoodsMallCooperActivity activity;

    GoodsTypeCallback(FoodsMallCooperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(JSONObjectProxy json) {
        Log.d(logTag, "json = " + json.toString());

        String code = json.optString("code");
        if (code.equals("0")) {
            String errorCode = json.optString("errorCode");
            // An errorCode that comes with an errorMsg means the not-open answer, and
            // goodsTypeList is left as it was.
            if (!TextUtils.isEmpty(errorCode)) {
                String errorMsg = json.optString("errorMsg");
                if (!TextUtils.isEmpty(errorMsg)) {

                    FoodsMallCooperActivity.postToMainThread(new NotOpenUpdater(this));

                } else {
                    // An errorCode without an errorMsg only shows a toast and changes nothing.
                    activity.showToastOnMain("错误信息获取失败");
                    return;
                }
            } else {
                // The list is cleared before the array is checked, so an empty answer also leaves
                // goodsTypeList empty.
                activity.goodsTypeList.clear();
                JSONArray jsonArray = json.optJSONArray("goodsTypeItems");

                // GoodsTypeUpdater reads goodsTypeList.get(0), so it must be posted only after at
                // least one category has been parsed.
                if (jsonArray == null || jsonArray.length() <= 0) {
                    FoodsMallCooperActivity.postToMainThread(new HideEmptyUpdater(this));
                    return;
                }
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObj = jsonArray.optJSONObject(i);
                    SelectableItem item = new SelectableItem(jsonObj);
                    activity.goodsTypeList.add(item);
                }

                FoodsMallCooperActivity.postToMainThread(new GoodsTypeUpdater(this));
            }
        }
    }
}
