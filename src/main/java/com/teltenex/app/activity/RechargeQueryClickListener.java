/*
 * Button listener for a TwoButtonDialog on OrderFormPayActivity: it sends orderId, payResult as
 * type and payResultMessage as desc to rechargeQuery, then dismisses the dialog.
 */
package com.teltenex.app.activity;

import android.view.View;

import com.teltenex.app.view.TwoButtonDialog;

import org.json.JSONObject;

class RechargeQueryClickListener implements android.view.View.OnClickListener {
	final OrderFormPayActivity activity;
	private final TwoButtonDialog dialog;

	RechargeQueryClickListener(OrderFormPayActivity activity,
			TwoButtonDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		JSONObject rechargeJSON = new JSONObject();
		try {
			rechargeJSON.put("orderId", activity.orderId);
			rechargeJSON.put("type", activity.payResult);
			rechargeJSON.put("desc", activity.payResultMessage);
		} catch (Exception e) {
			// A failed put is only printed, and the request still goes out with the fields added
			// so far.
			e.printStackTrace();
		}
		new RechargeQueryCallback(this).request("rechargeQuery", rechargeJSON);
		dialog.dismiss();
	}
}
