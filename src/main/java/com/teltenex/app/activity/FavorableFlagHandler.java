/*
 * Handles the reply that reports the favorable flag for SfOrderDetailActivity. With code "0" and
 * an empty errorCode, it stores favorable_flag in favorableType and posts a FavorableHideRunnable
 * to update the layouts. A non-empty errorCode shows errorMsg, and other codes are ignored.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.MApp;
import com.teltenex.app.net.BaseJsonRequest;

class FavorableFlagHandler extends BaseJsonRequest {

	final SfOrderDetailActivity activity;

	FavorableFlagHandler(SfOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy response) {
		String code = response.optString("code");
		if("0".equals(code)) {
			String errorCode = response.optString("errorCode");
			String errorMsg = response.optString("errorMsg");
			if(!TextUtils.isEmpty(errorCode)) {
				this.activity.showToastOnMain(errorMsg);
			} else {
				// favorableType is set before posting, so the runnable reads the new value.
				this.activity.favorableType = response.optString("favorable_flag");
				MApp.getInstance2().post(new FavorableHideRunnable(this));
			}
		}

	}
}
