/*
 * Click handler that opens the quick-pay screen. It passes the cooperative id as a string extra,
 * taken either from the click parameter JSON or from the activity's numeric id.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

class CooperPayClickListener implements View.OnClickListener {
    final FoodsMallCooperActivity activity;

    CooperPayClickListener(FoodsMallCooperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, QuickPayActivity.class);
        // A non-empty clickToParam JSON string takes priority over the numeric cooperativeId.
        if (!activity.clickToParam.equals("")) {
            try {
                // If clickToParam is not valid JSON, the exception is only logged and the screen
                // starts without a cooper_id extra. If the cooperative_id key is missing,
                // optString puts an empty string in the extra.
                JSONObject jo = new JSONObject(activity.clickToParam);
                i.putExtra("cooper_id", jo.optString("cooperative_id"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            i.putExtra("cooper_id", String.valueOf(activity.cooperativeId));
        }
        activity.startActivity(i);
    }
}
