/*
 * Parses the fruit screen's category response into CategoryGroup objects held in searchResults and
 * posts the matching main-thread update. A non-empty goodsTypeItems array leads to
 * FruitGoodsTypeApplier, and an empty or missing one hides the left category panel. An errorCode
 * that comes with a message shows the not-open text.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;
import android.util.Log;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.model.CategoryGroup;
import com.teltenex.app.net.BaseJsonRequest;

import org.json.JSONArray;
import org.json.JSONObject;

class FruitGoodsTypeCallback extends BaseJsonRequest {
    final FruitActivity activity;

    FruitGoodsTypeCallback(FruitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(JSONObjectProxy json) {
        Log.d(logTag, "json = " + json.toString());
        String code = json.optString("code");
        // Only code "0" is handled, and any other value produces no update.
        if (code.equals("0")) {
            String errorCode = json.optString("errorCode");
            if (TextUtils.isEmpty(errorCode)) {
                // searchResults is cleared first, so groups from an earlier response never mix
                // with these. This happens only when there is no errorCode.
                activity.searchResults.clear();
                JSONArray ja = json.optJSONArray("goodsTypeItems");
                if (ja != null && ja.length() > 0) {
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject jo = ja.optJSONObject(i);
                        CategoryGroup group = new CategoryGroup(jo);
                        activity.searchResults.add(group);
                    }
                    FruitActivity.postToMainThread(new FruitGoodsTypeApplier(this));
                } else {
                    FruitActivity.postToMainThread(new FruitGoodsTypeEmptyUpdater(this));
                }
            } else {
                String errorMsg = json.optString("errorMsg");
                // An errorCode without an errorMsg gives only a generic failure toast.
                // searchResults is left untouched in both error cases.
                if (TextUtils.isEmpty(errorMsg)) {
                    activity.showToastOnMain("错误信息获取失败");
                } else {
                    FruitActivity.postToMainThread(new FruitNotOpenUpdater(this));
                }
            }
        }
    }
}
