/*
 * Parses a page of quick-pay orders, appends each one to the activity's orders list, and then
 * posts OrderListRefreshTask to update the views. A non-"0" code returns at once, so no refresh is
 * posted.
 */
package com.teltenex.app.activity;

import android.util.Log;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.model.OrderRecord;
import com.teltenex.app.net.BaseJsonRequest;

import org.json.JSONArray;
import org.json.JSONObject;

class OrderListCallback2 extends BaseJsonRequest {
    final QuickPayOrderActivity activity;

    OrderListCallback2(QuickPayOrderActivity quickPayOrderActivity) {
        this.activity = quickPayOrderActivity;
    }

    @Override
    public void handleResponse(JSONObjectProxy response) {
        if (!response.optString("code").equals("0")) {
            return;
        }
        Log.d(this.logTag, response.toString());
        JSONArray orderArray = response.optJSONArray("quickPayOrderList");
        // A missing or empty quickPayOrderList adds nothing but still posts the refresh, which
        // shows the empty layout if orders is still empty.
        if (orderArray != null && orderArray.length() > 0) {
            for (int i = 0; i < orderArray.length(); i++) {
                JSONObject order = orderArray.optJSONObject(i);
                this.activity.orders.add(new OrderRecord(order));
            }
        }
        QuickPayOrderActivity.postToMainThread(new OrderListRefreshTask(this));
    }
}
