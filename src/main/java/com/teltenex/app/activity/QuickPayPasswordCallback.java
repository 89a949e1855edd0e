/*
 * Handles the pay-password setup response for QuickPaySuccessActivity. Code "0" posts
 * QuickPaySuccessRunnable to the main thread, and any other code shows a retry toast.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

class QuickPayPasswordCallback extends BaseJsonRequest {

	QuickPayPasswordCallback(QuickPaySuccessActivity o) {
		outer = o;
	}

	@Override
	public void handleResponse(JSONObjectProxy json) {
		String code = json.optString("code");
		if ("0".equals(code)) {
			QuickPaySuccessActivity.postToMainThread(new QuickPaySuccessRunnable(this));
		} else {
		    outer.showToastOnMain("支付密码设置成功失败，请稍后重试～");
		}
	}

	final QuickPaySuccessActivity outer;
}
