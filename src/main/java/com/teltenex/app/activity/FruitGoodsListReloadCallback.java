/*
 * Handles the goods response for a reload of the fruit list, using the same rules as the initial
 * load. On code "0" with no errorCode, the returned items replace goodsTypes, each tagged with
 * currentTime, and FruitReloadEmptyUpdater rebinds the list.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.model.Goods;
import com.teltenex.app.net.BaseJsonRequest;

import org.json.JSONArray;
import org.json.JSONObject;

class FruitGoodsListReloadCallback extends BaseJsonRequest {

    final FruitActivity activity;

    FruitGoodsListReloadCallback(FruitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(JSONObjectProxy json) {
        activity.log("json = " + json.toString());
        JSONArray ja = json.optJSONArray("goodsItems");
        String currentTime = json.optString("currentTime");

        String code = json.optString("code");
        // Codes other than "0" are ignored, with no update and no feedback to the user.
        if ("0".equals(code)) {
            String errorCode = json.optString("errorCode");
            if (TextUtils.isEmpty(errorCode)) {
                activity.goodsTypes.clear();
                if (ja != null) {
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject jo = ja.optJSONObject(i);
                        Goods cr = new Goods(jo);
                        cr.tag = currentTime;
                        activity.goodsTypes.add(cr);
                    }
                }
                FruitActivity.postToMainThread(new FruitReloadEmptyUpdater(this));

            } else {
                String errorMsg = json.optString("errorMsg");
                // An errorCode without an errorMsg shows a generic failure toast. If a message is
                // present, goodsTypes is emptied and the not-open text is shown instead, without
                // displaying the message.
                if (TextUtils.isEmpty(errorMsg)) {
                    activity.showToastOnMain("错误信息获取失败");
                } else {
                    activity.goodsTypes.clear();
                    FruitActivity.postToMainThread(new FruitReloadNotOpenUpdater(this));
                }
            }
        }
    }
}
