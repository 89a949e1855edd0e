/*
 * Handles the startup advert reply for the login screen. When the reply's code is "0" and it
 * carries no errorCode, each entry of startAdviceItems becomes a SlideItem and is appended to the
 * activity's recentNames. A StartAdvertRunnable is then posted to the main thread, and it opens
 * the advert screen with that list.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.model.SlideItem;
import com.teltenex.app.net.BaseJsonRequest;

import org.json.JSONArray;
import org.json.JSONObject;

class AdvertResponseHandler extends BaseJsonRequest {
    
    final LoginActivity activity;
    
    AdvertResponseHandler(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(JSONObjectProxy json) {
      activity.log("json = " + json.toString());
        JSONArray personInfoList = json.optJSONArray("startAdviceItems");
        String rs = json.optString("code");
        // 校验响应返回值是否正常
        if (!"0".equals(rs))
            return;
            
        String errorCode = json.optString("errorCode");
        String errorMsg = json.optString("errorMsg");
        if (TextUtils.isEmpty(errorCode)) {
            if (personInfoList != null) {
                for (int i = 0; i < personInfoList.length(); i++) {
                    JSONObject jsonObject = personInfoList.optJSONObject(i);
                    SlideItem item = new SlideItem(jsonObject);
                    activity.recentNames.add(item);
                    }
                // Posted once, after the loop, so the runnable reads the fully filled list. It is
                // posted even when the array had no entries.
                LoginActivity.postToMainThread(new StartAdvertRunnable(this));
            }
        }
        // Reached after any "0" code, whether or not items were found. A non-"0" code returns
        // earlier and leaves the activity open.
        activity.finish();
    }
}
