/*
 * Handles the rechargeQuery reply: it logs the response and posts RechargeQueryResultRunnable with
 * errorMsg, whatever code holds, so an empty errorMsg is later shown as a successful recharge.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

class RechargeQueryCallback extends BaseJsonRequest {
	final RechargeQueryClickListener clickListener;

	RechargeQueryCallback(RechargeQueryClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void handleResponse(JSONObjectProxy response) {
		clickListener.activity.log(response.toString());
		@SuppressWarnings("unused")
		String errorCode = response.optString("errorCode");
		final String errorMessage = response.optString("errorMsg");
		OrderFormPayActivity.postToMainThread(new RechargeQueryResultRunnable(this, errorMessage));
	}
}
