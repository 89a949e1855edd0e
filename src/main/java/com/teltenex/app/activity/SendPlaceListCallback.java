/*
 * Parses the delivery place list from a server reply into the order detail activity and then shows
 * the first entry.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;
import com.teltenex.app.model.DormitoryInfo;

import org.json.JSONArray;
import org.json.JSONObject;

class SendPlaceListCallback extends BaseJsonRequest
{
    final OrderDetailActivy activity;

    SendPlaceListCallback(OrderDetailActivy orderdetailactivy)
    {
        activity = orderdetailactivy;
    }

    @Override
    public void handleResponse(JSONObjectProxy jsonobjectproxy)
    {
        JSONArray jsonarray = jsonobjectproxy.optJSONArray("sendPlace");
        // A missing or empty sendPlace array adds nothing; entries are appended to whatever
        // dormRoomList already holds.
        if(jsonarray != null && jsonarray.length() > 0)
        {
            for(int i = 0; i < jsonarray.length(); i++)
            {
                JSONObject jsonobject = jsonarray.optJSONObject(i);
                DormitoryInfo dormitoryinfo = new DormitoryInfo(jsonobject);
                activity.dormRoomList.add(dormitoryinfo);
            }

        }
        // Posted in every case; the task returns early when the list is empty.
        OrderDetailActivy.postToMainThread(new SendPlaceUpdateTask(this));
    }
}
