/*
 * On click, sets the activity's shared requestParams to a new empty JSON object and sends a "draw"
 * request with no body through a new DrawResultCallback.
 */
package com.teltenex.app.activity;

import android.view.View;

import org.json.JSONObject;

class DrawButtonClickListener implements View.OnClickListener {
    final DrawActivity activity;

    DrawButtonClickListener(DrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.requestParams = new JSONObject();
        DrawResultCallback callback = new DrawResultCallback(this);
        callback.request("draw", null);
    }
}
