/*
 * Handles the reply to the delete request sent by CartDeleteClickListener2. A reply with code "0"
 * and an empty errorCode counts as success: it shows a fixed toast and posts a CartDeleteRunnable
 * carrying all_money to reset the cart screen. A non-empty errorCode shows errorMsg instead, and
 * any other code shows nothing.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.MApp;
import com.teltenex.app.net.BaseJsonRequest;

class CartDeleteHandler extends BaseJsonRequest {

	final CartDeleteClickListener2 listener;

	CartDeleteHandler(CartDeleteClickListener2 listener) {
		this.listener = listener;
	}

	@Override
	public void handleResponse(JSONObjectProxy response) {
		String code = response.optString("code");
		// all_money is read here so it can be passed to the runnable, which displays it as the new
		// total.
		int allMoney = response.optInt("all_money");
		// count is updated before code is checked, so any response changes it.
		this.listener.activity.count = response.optInt("all_select_num");
		if("0".equals(code)) {
			String errorCode = response.optString("errorCode");
			String errorMsg = response.optString("errorMsg");
			if(!TextUtils.isEmpty(errorCode)) {
				this.listener.activity.showToastOnMain(errorMsg);
			} else {
				this.listener.activity.showToastOnMain("删除成功");
				MApp.getInstance2().post(new CartDeleteRunnable(this,allMoney));
			}
		}

	}
}
