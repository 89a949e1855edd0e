/*
 * Parses the bill history response for MyPurseBillActivity and hands the screen update to a
 * Runnable posted through MApp.getInstance2().
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.MApp;
import com.teltenex.app.model.PurseBillItem;
import com.teltenex.app.net.BaseJsonRequest;

import org.json.JSONArray;
import org.json.JSONObject;

class BillListCallback extends BaseJsonRequest {
    final MyPurseBillActivity activity;

    BillListCallback(MyPurseBillActivity myPurseBillActivity) {
        this.activity = myPurseBillActivity;
    }

    @Override
    public void handleResponse(JSONObjectProxy response) {
        if (response.optString("code").equals(
                "0")) {
            activity.log("json = " + response.toString());
            JSONArray jSONArray = response
                    .optJSONArray("orderHisItems");
            // A missing or empty orderHisItems array posts EmptyBillTask and returns before
            // BillListRefresher is posted; a non-"0" code posts nothing at all.
            if (jSONArray == null || jSONArray.length() == 0) {
                MApp.getInstance2().post(new EmptyBillTask(this));
                return;
            }
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.optJSONObject(i);
                // Each array entry becomes one PurseBillItem appended to billList, so entries from
                // earlier loads stay in the list.
                activity.billList.add(new PurseBillItem(
                        jSONObject));
            }
            MApp.getInstance2().post(new BillListRefresher(this));
        }
    }
}
