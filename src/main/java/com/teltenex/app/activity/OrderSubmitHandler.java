/*
 * Handles an order-submit reply by logging the full response text through the activity and then
 * calling autoLogin with an EmptyResultCallback; the response is not otherwise read.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

class OrderSubmitHandler extends BaseJsonRequest {

	final SfOrderDetailActivity activity;

	OrderSubmitHandler(SfOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy response) {
		this.activity.log(response.toString());
		this.activity.autoLogin(new EmptyResultCallback(this));
	}
}
