/*
 * Handles the deleteShoppingCart reply by storing all_select_num on the adapter. On code "0" it
 * either shows the server's errorMsg as a toast, or shows a success toast and posts
 * SendCartNumRunnable.
 */
package com.teltenex.app.adapter;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.MApp;
import com.teltenex.app.activity.HomeCartActivity;
import com.teltenex.app.net.BaseJsonRequest;

class DeleteCartCallback extends BaseJsonRequest {
	final ConfirmDeleteListener parent;

	DeleteCartCallback(ConfirmDeleteListener parent) {

		this.parent = parent;
	}

	@Override
	public void handleResponse(JSONObjectProxy jsonResponse) {

		String code = jsonResponse.optString("code");
		jsonResponse.optInt("all_money");
		// Stored before the code check, so the count changes whatever the code is.
		parent.parent.adapter.allSelectNum = jsonResponse
				.optInt("all_select_num");
		if ("0".equals(code)) {
			String errorCode = jsonResponse.optString("errorCode");
			String errorMsg = jsonResponse.optString("errorMsg");
			// A non-empty errorCode inside a "0" reply still counts as failure; the cast requires
			// the adapter's context to be a HomeCartActivity.
			if (!TextUtils.isEmpty(errorCode)) {
				((HomeCartActivity) parent.parent.adapter.context)
						.showToastOnMain(errorMsg);
			} else {

				((HomeCartActivity) parent.parent.adapter.context)
						.showToastOnMain("删除成功");
				MApp.getInstance2().post(new SendCartNumRunnable(this));
			}
		}
	}

}
