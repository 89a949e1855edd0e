/*
 * Handles the order-placing reply on SfOrderDetailActivity. With code "0" and an empty errorCode,
 * both tn and orderId must be present. With both, it shows a toast, opens OrderPayActivty with the
 * ids and the money fields, sets result 1 and finishes. Without either id it shows a fallback
 * message. A non-empty errorCode shows errorMsg, and other codes do nothing.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

class PayOrderHandler extends BaseJsonRequest {

	final SfOrderDetailActivity activity;

	PayOrderHandler(SfOrderDetailActivity activity) {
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
				String tn = response.optString("tn");
				String orderId = response.optString("orderId");
				// These values are read as ints and forwarded unchanged under the same extra
				// names, so the pay screen receives the server's numbers as they are.
				int passwordStatus = response.optInt("password_status");
				int purseRemaining = response.optInt("purse_remaining");
				int realityMoney = response.optInt("reality_money");
				int orderMoney = response.optInt("order_money");
				int couponMoney = response.optInt("coupon_money");
				int integralMoney = response.optInt("integral_money");
				// TextUtils.isEmpty treats null and an empty string alike, so either id being
				// blank leads to the else branch.
				if(!TextUtils.isEmpty(tn) && !TextUtils.isEmpty(orderId)) {
					this.activity.showToastOnMain("\u8ba2\u5355\u63d0\u4ea4\u6210\u529f");
					Intent intent = new Intent(this.activity, OrderPayActivty.class);
					intent.putExtra("orderId", orderId);
					intent.putExtra("tn", tn);
					intent.putExtra("password_status", passwordStatus);
					intent.putExtra("purse_remaining", purseRemaining);
					intent.putExtra("reality_money", realityMoney);
					intent.putExtra("order_money", orderMoney);
					intent.putExtra("coupon_money", couponMoney);
					intent.putExtra("integral_money", integralMoney);
					this.activity.startActivity(intent);
					// Result code 1 is set before finish() so it reaches whichever activity
					// started this one for a result.
					this.activity.setResult(1);
					this.activity.finish();
				} else {
					this.activity.showToastOnMain("\u6570\u636e\u83b7\u53d6\u5f02\u5e38,\u8bf7\u7a0d\u540e\u518d\u8bd5");
				}
			}
		}

	}
}
