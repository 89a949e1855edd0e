/*
 * Parses the draw response for DrawActivity. A code of "0" with an errorCode leads to a toast;
 * without one, the gift list is copied into the activity and a view-setup or failure runnable is
 * posted through postToMainThread. Any other code is ignored.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;
import android.util.Log;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.model.LotteryGift;
import com.teltenex.app.net.BaseJsonRequest;

import org.json.JSONArray;
import org.json.JSONObject;

class LotteryDataCallback extends BaseJsonRequest
{
    final DrawActivity activity;

    LotteryDataCallback(DrawActivity drawactivity)
    {
        activity = drawactivity;
    }

    @Override
    public void handleResponse(JSONObjectProxy jsonobjectproxy)
    {
        Log.d(logTag, (new StringBuilder("json = ")).append(jsonobjectproxy.toString()).toString());
        if(jsonobjectproxy.optString("code").equals("0"))
        {
            if(!TextUtils.isEmpty(jsonobjectproxy.optString("errorCode")))
            {
                String s = jsonobjectproxy.optString("errorMsg");
                // An empty errorMsg falls back to a fixed toast instead of ShowToastTask.
                if(!TextUtils.isEmpty(s))
                {
                    DrawActivity.postToMainThread(new ShowToastTask(this, s));
                } else
                {
                    activity.showToastOnMain("\u9519\u8BEF\u4FE1\u606F\u83B7\u53D6\u5931\u8D25");
                }
            } else
            {
                JSONArray jsonarray = jsonobjectproxy.optJSONArray("giftList");
                // A missing or empty giftList posts PrizeInfoFailRunnable and leaves the activity
                // fields untouched.
                if(jsonarray != null && jsonarray.length() > 0)
                {
                    // These three fields are filled from the keys game_times, status and describe,
                    // and only when the list is non-empty.
                    activity.gameId = jsonobjectproxy.optString("game_times");
                    activity.gameRule = jsonobjectproxy.optString("status");
                    activity.gameImage = jsonobjectproxy.optString("describe");
                    // Gifts are appended; winList is not cleared here, so a second successful
                    // response adds to the entries from the first.
                    for(int i = 0; i < jsonarray.length(); i++)
                    {
                        JSONObject jsonobject = jsonarray.optJSONObject(i);
                        LotteryGift lotterygift = new LotteryGift(jsonobject);
                        activity.winList.add(lotterygift);
                    }

                    DrawActivity.postToMainThread(new SetupViewRunnable(this));
                } else
                {
                    DrawActivity.postToMainThread(new PrizeInfoFailRunnable(this));
                }
            }
        }
    }
}
