/*
 * Parses the order list response for MyOrderFormActivity, appends one OrderSummary per orderItems
 * entry to orderList, and posts OrderListUpdater.
 */
package com.teltenex.app.activity;

import android.util.Log;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.model.OrderSummary;
import com.teltenex.app.net.BaseJsonRequest;

import org.json.JSONArray;
import org.json.JSONObject;

class OrderListCallback extends BaseJsonRequest {
    final MyOrderFormActivity activity;

    OrderListCallback(MyOrderFormActivity myOrderFormActivity) {
        this.activity = myOrderFormActivity;
    }

    @Override
    public void handleResponse(JSONObjectProxy response) {
        if (response.optString("code").equals(
                "0")) {
            Log.d(logTag, response.toString());
            JSONArray jSONArray = response
                    .optJSONArray("orderItems");
            // Orders are appended, so orderList keeps the entries from earlier loads; a missing or
            // empty array adds nothing.
            if (jSONArray != null && jSONArray.length() > 0) {
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = jSONArray.optJSONObject(i);
                    OrderSummary orderSummary = new OrderSummary(
                            jSONObject);
                    activity.orderList.add(orderSummary);
                }
            }
            // Posted for every code "0" response, even one with no items, so the updater can
            // switch to the empty layout; other codes post nothing.
            MyOrderFormActivity.postToMainThread(new OrderListUpdater(this));
        }
    }
}
