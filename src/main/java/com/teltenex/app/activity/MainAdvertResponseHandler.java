/*
 * Handles the advert reply for the main screen. On code "0" with no errorCode, each entry of
 * startAdviceItems becomes a SlideItem and is appended to the activity's tabTitles. A
 * MainAdvertRunnable is then posted to the main thread to open the advert screen.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.model.SlideItem;
import com.teltenex.app.net.BaseJsonRequest;

import org.json.JSONArray;
import org.json.JSONObject;

class MainAdvertResponseHandler extends BaseJsonRequest {
    
    final MainActivity activity;

    MainAdvertResponseHandler(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(JSONObjectProxy json) {
        activity.log("json = " + json.toString());
        JSONArray personInfoList = json.optJSONArray("startAdviceItems");
        String rs = json.optString("code");
        // 校验响应返回值是否正常
        if (("0".equals(rs) == false)) {
            return;
        }
        
        String errorCode = json.optString("errorCode");
        String errorMsg = json.optString("errorMsg");
        if (TextUtils.isEmpty(errorCode)) {
            // A missing array shows nothing. An empty array still opens the advert screen.
            if (personInfoList != null) {
                for (int i = 0; i < personInfoList.length(); i++) {
                    JSONObject jsonObject = personInfoList.optJSONObject(i);
                    SlideItem item = new SlideItem(jsonObject);
                    // Items are appended, so tabTitles keeps anything already in it.
                    activity.tabTitles.add(item);
                    }
                MainActivity.postToMainThread(new MainAdvertRunnable(this));
            }
        }
    }
}
