/*
 * Handles the checkItemPreAlipay reply that OrderFormPayDispatchRunnable requests for the Alipay
 * route, writing results into that dispatcher's activity. A reply with code "0" and no errorCode
 * stores shop_name as productName and posts PaymentRefreshRunnable. An errorMsg is stored as
 * remark, shown in a toast and displayed by PaymentFailedRunnable.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

class CheckItemPreAlipayCallback extends BaseJsonRequest {
	final OrderFormPayDispatchRunnable dispatcher;

	CheckItemPreAlipayCallback(OrderFormPayDispatchRunnable dispatcher) {
		this.dispatcher = dispatcher;
	}

	@Override
	public void handleResponse(JSONObjectProxy response) {
		dispatcher.activity.log(response.toString());

		if ("0".equals(response.optString("code"))) {
			if (TextUtils.isEmpty(response.optString("errorCode"))) {
				dispatcher.activity.productName = response
						.optString("shop_name");
				OrderFormPayActivity.postToMainThread(new PaymentRefreshRunnable(this));
			} else {
				dispatcher.activity.remark = response.optString("errorMsg");

				if (!TextUtils.isEmpty(dispatcher.activity.remark)) {
					dispatcher.activity.showToastOnMain(dispatcher.activity.remark);
					OrderFormPayActivity.postToMainThread(new PaymentFailedRunnable(this));
				} else {
					dispatcher.activity.showToastOnMain("错误信息获取失败");
				}
			}
		} else {
			// Any code other than "0", including a missing one, only shows a toast saying the
			// server data could not be fetched.
			dispatcher.activity.showToastOnMain("服务器获取数据失败，请稍后重试");
		}
	}
}
