/*
 * Parses the delivery type list from a server reply into the order detail activity, appending each
 * NamedRef, then posts SendTypeUpdateTask even when nothing was added.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;
import com.teltenex.app.model.NamedRef;

import org.json.JSONArray;
import org.json.JSONObject;

class SendTypeListCallback extends BaseJsonRequest
{
    final OrderDetailActivy activity;

    SendTypeListCallback(OrderDetailActivy orderdetailactivy)
    {
        activity = orderdetailactivy;
    }

    @Override
    public void handleResponse(JSONObjectProxy jsonobjectproxy)
    {
        JSONArray jsonarray = jsonobjectproxy.optJSONArray("sendTypeList");
        if(jsonarray != null && jsonarray.length() > 0)
        {
            for(int i = 0; i < jsonarray.length(); i++)
            {
                JSONObject jsonobject = jsonarray.optJSONObject(i);
                NamedRef namedref = new NamedRef(jsonobject);
                activity.sendTypeList.add(namedref);
            }

        }
        OrderDetailActivy.postToMainThread(new SendTypeUpdateTask(this));
    }
}
