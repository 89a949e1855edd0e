/*
 * Handles the notifySendGoods response. On code "0" it posts a toast runnable to the row view so
 * the toast appears on the UI thread; other codes are ignored.
 */
package com.teltenex.app.adapter;

import android.view.View;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

class RemindShipmentCallback extends BaseJsonRequest {
    private final View view;
    final RemindShipmentListener parent;

    RemindShipmentCallback(RemindShipmentListener listener, View v){
        parent = listener;
        view = v;
    }

    @Override
    public void handleResponse(JSONObjectProxy json) {
        if (json.optString("code").equals("0")) {
            view.post(new RemindToastRunnable(this, view));
        }
    }
}
