/*
 * Handles the refundGoodsOrder response. Code "0" posts RefundSuccessRunnable to the main thread,
 * and any other code shows a busy toast on ReimburseActivity.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

class RefundCallback extends BaseJsonRequest {

	@Override
	public void handleResponse(JSONObjectProxy json) {
		String code = json.optString("code");
		if (code.equals("0")) {
			ReimburseActivity.postToMainThread(new RefundSuccessRunnable(this));
		} else {
			outer.outer.showToastOnMain("网络正忙，请稍后再试");
		}
	}

	RefundCallback(RefundClickListener o) {
		outer = o;
	}

	final RefundClickListener outer;
}
