/*
 * Fills HomeActivity.recommendList with one Article per entry of the reply's schoolItems array,
 * then posts CooperListUpdateRunnable to rebuild the banner from that list.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.MApp;
import com.teltenex.app.model.Article;
import com.teltenex.app.net.BaseJsonRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/** 推荐位数据 */
class CooperListResponseHandler extends BaseJsonRequest {

    final HomeActivity activity;

    CooperListResponseHandler(HomeActivity activity) {
        this.activity = activity;
    }


    @Override
    public void handleResponse(JSONObjectProxy jsonProxy) {
        activity.log("json = " + jsonProxy.toString());
        JSONArray jsonArray = jsonProxy.optJSONArray("schoolItems");
        // The list is cleared before parsing, so an empty response leaves it empty.
        activity.recommendList.clear();
        // A null or empty array adds nothing. CooperListUpdateRunnable then sees size 0 and leaves
        // the current banner views unchanged.
        if (null != jsonArray && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                activity.recommendList.add(new Article(jsonObject));
            }
        }
        MApp.getInstance2().post(new CooperListUpdateRunnable(this));
    }

}
