/*
 * Dialog button handler. It sends the activity's order id, pay result and result message as a
 * queryWalletRecharge request, then dismisses the two-button dialog.
 */
package com.teltenex.app.activity;

import android.view.View;

import com.teltenex.app.view.TwoButtonDialog;

import org.json.JSONObject;

class QueryRechargeClickListener implements View.OnClickListener {
    private final TwoButtonDialog dialog;
    final MyPursePaySuccessActivity activity;

    QueryRechargeClickListener(MyPursePaySuccessActivity activity, TwoButtonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        JSONObject jsonObject = new JSONObject();
        // Any exception from put is only printed. The request is still sent with whatever keys
        // were added before it.
        try {
            jsonObject.put("orderId", activity.orderId);
            jsonObject.put("type", activity.payResult);
            jsonObject.put("desc", activity.payResultMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        QueryRechargeCallback queryRechargeCallback = new QueryRechargeCallback(this);
        queryRechargeCallback.request("queryWalletRecharge", jsonObject);
        // The dialog closes as soon as request() returns, whatever the later response turns out to
        // be.
        dialog.dismiss();
    }
}
