/*
 * Handles a payment reply for OrderFormPayActivity. Code "0" with no errorCode shows a success
 * toast and posts PaySuccessNavigateRunnable. An errorCode with errorMsg stores the message as
 * remark, shows it and posts PayFailedUiRunnable.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;

class OrderFormPayResultCallback extends BaseJsonRequest {
	final OrderFormPayActivity activity;

	OrderFormPayResultCallback(OrderFormPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(JSONObjectProxy response) {
		activity.log(response.toString());
		if ("0".equals(response.optString("code"))) {
			if (TextUtils.isEmpty(response.optString("errorCode"))) {
				activity.showToastOnMain("付款成功");
				OrderFormPayActivity.postToMainThread(new PaySuccessNavigateRunnable(this));
			} else {
				activity.remark = response.optString("errorMsg");

				if (!TextUtils.isEmpty(activity.remark)) {
					activity.showToastOnMain(activity.remark);
					OrderFormPayActivity.postToMainThread(new PayFailedUiRunnable(this));
				} else {
					// An errorCode without errorMsg only reports that the error text could not be
					// read, leaving the status view unchanged.
					activity.showToastOnMain("错误信息获取失败");
				}
			}
		} else {
			activity.showToastOnMain("服务器获取数据失败，请稍后重试");
		}
	}
}
