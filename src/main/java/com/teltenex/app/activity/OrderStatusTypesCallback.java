/*
 * Fills MyOrderFormActivity's typeList with one IdNameItem per statusTypeItems entry from a code
 * "0" response; it posts no view update.
 */
package com.teltenex.app.activity;

import android.util.Log;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.model.IdNameItem;
import com.teltenex.app.net.BaseJsonRequest;

import org.json.JSONArray;
import org.json.JSONObject;

class OrderStatusTypesCallback extends BaseJsonRequest {
    final MyOrderFormActivity activity;

    OrderStatusTypesCallback(MyOrderFormActivity myOrderFormActivity) {
        this.activity = myOrderFormActivity;
    }

    @Override
    public void handleResponse(JSONObjectProxy response) {
        // Logging happens before the code check, so failed responses are logged too.
        Log.d(logTag, "json = " + response.toString());
        if (response.optString("code").equals(
                "0")) {
            JSONArray jSONArray = response
                    .optJSONArray("statusTypeItems");
            if (jSONArray != null && jSONArray.length() > 0) {
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = jSONArray.optJSONObject(i);
                    IdNameItem idNameItem = new IdNameItem(
                            jSONObject);
                    // Items are appended to typeList, which OrderTypeClickListener indexes by row
                    // position; a repeated response adds the same entries again.
                    activity.typeList.add(idNameItem);
                }
            }
        }
    }
}
