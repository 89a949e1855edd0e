/*
 * Chooses OrderPayActivty's payment route from payMethod. Purse payment compares purseBalance,
 * which PurseBalanceCallback2 fills from the server, with realityMoney and shows either a recharge
 * prompt or a password dialog. Alipay posts orderId, amount and payType "2" to checkItemPreAlipay,
 * and PayStatusCallback handles the reply. Any other method launches the UnionPay plugin with
 * tradeNo.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;

import com.teltenex.app.R;
import com.teltenex.app.view.TwoButtonDialog;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import org.json.JSONObject;

class OrderPayDispatchRunnable implements Runnable {
	final OrderPayActivty activity;

	OrderPayDispatchRunnable(OrderPayActivty activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.payMethod == "pay_by_purse") {
			// Only a strictly smaller balance shows the prompt, for example purseBalance 300
			// against realityMoney 500; an equal balance goes on to the password step.
			if (activity.purseBalance < activity.realityMoney) {
				activity.tipDialog = new TwoButtonDialog(activity);
				activity.tipDialog.show();
				activity.tipDialog.setMessage("钱包余额不足，是否进行充值");
				activity.tipDialog.initLeftButton(
						activity.getString(R.string.no),
						new OrderPayPurseCancelListener(this));
				activity.tipDialog.initRightButton(
						activity.getString(R.string.yes),
						new OrderPayPurseRechargeListener(this));
			} else {
				// passwordStatus 1 asks for the existing pay password; any other value first goes
				// through setting one up.
				if (activity.passwordStatus == 1) {
					activity.showPasswordDialog();
				} else {
					activity.showSetPasswordDialog();
				}
			}
		} else if (activity.payMethod == "pay_by_ali") {
			activity.requestParams = new JSONObject();
			try {
				activity.requestParams.put("orderId", activity.orderId);
				activity.requestParams.put("amount", activity.realityMoney);
				activity.requestParams.put("payType", "2");
			} catch (Exception e) {
				e.printStackTrace();
			}
			new PayStatusCallback(this).request("checkItemPreAlipay",
					activity.requestParams);
		} else {
			if (!TextUtils.isEmpty(activity.tradeNo)) {
				activity.showToastOnMain("准备跳转支付页面");
				UPPayAssistEx.startPayByJAR(activity, PayActivity.class, null,
						null, activity.tradeNo, "00");
			} else {
				activity.showToastOnMain("数据异常,请稍后重试");
			}
		}
	}

}
