/*
 * Copies the integral reply for the order page into fields of SfOrderDetailActivity. It then
 * schedules two UI updates: IntegralInfoRunnable through MApp's post and IntegralDisplayRunnable
 * through postToMainThread. Every field is written before either runnable is posted, so both read
 * the new values. This handler checks no code or errorCode before copying.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.MApp;
import com.teltenex.app.net.BaseJsonRequest;

class IntegralInfoHandler extends BaseJsonRequest {

	final SfOrderDetailActivity activity;

	IntegralInfoHandler(SfOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy response) {
		this.activity.pointsMode = response.optInt("num");
		this.activity.dialogMessage = response.optString("integralMsg");
		this.activity.points = response.optInt("integralNumAmount");
		this.activity.discountLimit = response.optInt("personIntegralNum");
		this.activity.selectedCount = response.optInt("minIntegralNum");
		this.activity.remark = response.optString("expressFee");
		this.activity.extraNote = response.optString("expressFeeTips");
		this.activity.totalPrice = response.optInt("orderMoney");
		this.activity.sendTypeName = response.optString("favorableFlag");
		this.activity.sendPlaceName = response.optString("favorable_msg");
		MApp.getInstance2().post(new IntegralInfoRunnable(this));
		SfOrderDetailActivity.postToMainThread(new IntegralDisplayRunnable(this));
	}
}
