/*
 * Fills DrawActivity's prizeList and recordList from the msgList array of the response, without
 * checking its code, and then posts MsgListUpdater.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.model.BannerItem;
import com.teltenex.app.net.BaseJsonRequest;

import org.json.JSONArray;
import org.json.JSONObject;

class MsgListCallback extends BaseJsonRequest {
    final DrawActivity activity;

    MsgListCallback(DrawActivity drawActivity) {
        this.activity = drawActivity;
    }

    @Override
    public void handleResponse(JSONObjectProxy response) {
        activity.log("json = " + response.toString());
        JSONArray jSONArray = response.optJSONArray("msgList");
        // A missing or empty msgList posts nothing, so noticeLayout stays as it was.
        if (jSONArray != null && jSONArray.length() != 0) {
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.optJSONObject(i);
                activity.prizeList.add(new BannerItem(jSONObject));
                // Both lists grow together, so prizeList and recordList share indices; entries are
                // appended after any earlier contents.
                activity.recordList.add(jSONObject.optString("text"));
            }
            DrawActivity.postToMainThread(new MsgListUpdater(this));
        }
    }
}
