/*
 * Parses the points response into the MypointsActivity fields and item list. It then posts a
 * PointsUpdater through MApp.getInstance2(), carrying the point total, to redraw the screen from
 * those fields.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.MApp;
import com.teltenex.app.model.OptionItem;
import com.teltenex.app.net.BaseJsonRequest;

import org.json.JSONArray;
import org.json.JSONObject;

class PointsInfoCallback extends BaseJsonRequest {
    final MypointsActivity activity;

    PointsInfoCallback(MypointsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleResponse(JSONObjectProxy response) {
        activity.log("json = " + response.toString());
        // optInt gives 0 when integralNum is missing or not numeric, so the counter then animates
        // to 0.
        int userPoints = response.optInt("integralNum");
        activity.clickToCode = response.optString("click_to_code");
        activity.clickToParam = response.optString("click_to_param");
        activity.clickToReq = response.optString("click_to_req");
        activity.picUrl = response.optString("pic_url");
        JSONArray items = response.optJSONArray("integralItems");
        // The list is cleared before refilling, so a repeated response replaces the items rather
        // than appending to them. A missing integralItems array leaves the list empty, and the
        // updater then shows the empty layout.
        activity.pointItems.clear();
        if (items != null) {
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.optJSONObject(i);
                activity.pointItems.add(new OptionItem(item));
            }
        }
        MApp.getInstance2().post(new PointsUpdater(this, userPoints));
    }
}
