/*
 * Handles the reply to a feedback submission: code "0" posts FeedbackSuccessTask, while any other
 * code, or an empty one, shows a failure toast.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.MApp;
import com.teltenex.app.net.BaseJsonRequest;

class FeedbackCallback extends BaseJsonRequest {

	FeedbackCallback(FeedbackClickListener parent){
		this.parent = parent;
	}
	final FeedbackClickListener parent;
	@Override
	public void handleResponse(JSONObjectProxy json) {
			String resultCode = json.optString("code");
			if (!TextUtils.isEmpty(resultCode) && resultCode.equals("0")) {
				// The task keeps this callback so it can reach the activity through parent.parent.
				MApp.getInstance2().post(new FeedbackSuccessTask(this));
			} else {
				parent.activity.showToastOnMain("反馈失败，请稍后再试");
			}
	}

}
