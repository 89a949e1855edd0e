/*
 * Reads the purse balance reply for OrderPayActivty. Code "0" stores the integer yue field in
 * purseBalance and posts PurseBalanceUpdateRunnable; any other reply posts
 * PurseBalanceFallbackRunnable.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

class PurseBalanceCallback2 extends BaseJsonRequest {
	final OrderPayActivty activity;

	PurseBalanceCallback2(OrderPayActivty activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy response) {
		if (response.optString("code").equals("0")) {
			// This is the value that OrderPayDispatchRunnable compares with realityMoney.
			activity.purseBalance = response.optInt("yue");
			OrderPayActivty.postToMainThread(new PurseBalanceUpdateRunnable(this));
		} else {
			OrderPayActivty.postToMainThread(new PurseBalanceFallbackRunnable(this));
		}
	}
}
