/*
 * Handles the reply to a quantity increase the same way as a decrease. all_select_num is saved on
 * the adapter whatever the code, and on code "0" either errorMsg is shown as a toast or the count
 * is broadcast as shoppingCartNum.
 */
package com.teltenex.app.adapter;

import android.content.Intent;
import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.activity.HomeCartActivity;
import com.teltenex.app.net.BaseJsonRequest;

class PlusUpdateCallback extends BaseJsonRequest {
	final PlusClickListener2 parent;

	PlusUpdateCallback(PlusClickListener2 parent) {

		this.parent = parent;
	}

	@Override
	public void handleResponse(JSONObjectProxy jsonResponse) {

		String code = jsonResponse.optString("code");
		parent.adapter.allSelectNum = jsonResponse.optInt("all_select_num");
		if ("0".equals(code)) {
			String errorCode = jsonResponse.optString("errorCode");
			String errorMsg = jsonResponse.optString("errorMsg");
			// A reply with code "0" but a non-empty errorCode counts as failure.
			if (!TextUtils.isEmpty(errorCode)) {
				((HomeCartActivity) parent.adapter.context).showToastOnMain(errorMsg);
			} else {
				Intent intent = new Intent("com.teltenex.app.adapter.GoodsAdapter");
				intent.putExtra("shoppingCartNum", parent.adapter.allSelectNum);
				parent.adapter.context.sendBroadcast(intent);
			}
		}

	}

}
