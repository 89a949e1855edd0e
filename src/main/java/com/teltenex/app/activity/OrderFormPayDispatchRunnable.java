/*
 * Chooses OrderFormPayActivity's payment route from payMethod. Purse payment checks purseRemain
 * against realityMoney and offers a recharge prompt when the balance is short; otherwise it opens
 * the pay-password or set-password dialog according to passwordStatus. Alipay posts orderId,
 * amount and payType "2" to checkItemPreAlipay, and CheckItemPreAlipayCallback handles the reply.
 * Any other method starts the UnionPay plugin with tradeNo.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;

import com.teltenex.app.R;
import com.teltenex.app.view.TwoButtonDialog;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import org.json.JSONObject;

class OrderFormPayDispatchRunnable implements Runnable {
	final OrderFormPayActivity activity;

	OrderFormPayDispatchRunnable(OrderFormPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.payMethod == "pay_by_purse") {
			// Only a strictly smaller balance triggers the prompt: purseRemain 500 with
			// realityMoney 500 goes on to the password step.
			if (activity.purseRemain < activity.realityMoney) {
				activity.tipDialog = new TwoButtonDialog(activity);
				activity.tipDialog.show();
				activity.tipDialog.setMessage("钱包余额不足，是否进行充值");
				activity.tipDialog.initLeftButton(
						activity.getString(R.string.no),
						new PurseInsufficientCancelListener(this));
				activity.tipDialog.initRightButton(
						activity.getString(R.string.yes),
						new PurseInsufficientRechargeListener(this));
			} else if (activity.passwordStatus == 1) {
				activity.showPayPasswordDialog();
			} else {
				activity.showSetPasswordDialog();
			}
		} else if (activity.payMethod == "pay_by_ali") {
			activity.requestParams = new JSONObject();
			try {
				activity.requestParams.put("orderId", activity.orderId);
				activity.requestParams.put("amount",
						activity.realityMoney);
				activity.requestParams.put("payType", "2");
			} catch (Exception e) {
				e.printStackTrace();
			}
			new CheckItemPreAlipayCallback(this).request(
					"checkItemPreAlipay", activity.requestParams);
		} else {
			if (!TextUtils.isEmpty(activity.tradeNo)) {
				activity.showToastOnMain("准备跳转支付页面");
				UPPayAssistEx.startPayByJAR(activity, PayActivity.class, null,
						null, activity.tradeNo, "00");

			} else {
				// An empty or null tradeNo only shows a data error toast and opens no payment
				// page.
				activity.showToastOnMain("数据异常,请稍后重试");
			}
		}
	}
}
