/*
 * Handler that applies payment outcomes to OrderPayActivty. For message what 1 it parses obj as a
 * PayResult and acts on resultStatus: "9000" opens PaySuccessResultActivity with orderId and
 * finishes, and "8000" reports pending confirmation. "4000", "6001" and "6002" show failure,
 * cancel or network-error text with the failure image. Message what 2 shows obj in a toast, and
 * other values are ignored.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.teltenex.app.R;
import com.teltenex.app.crypto.PayResult;

class PayResultHandler2 extends Handler {
	final OrderPayActivty activity;

	PayResultHandler2(OrderPayActivty activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			PayResult payResult = new PayResult((String) msg.obj);
			// getResult's return value is discarded; only resultStatus drives the branches below.
			payResult.getResult();
			String resultStatus = payResult.getResultStatus();
			if (TextUtils.equals(resultStatus, "9000")) {
				Intent intent = new Intent(activity,
						PaySuccessResultActivity.class);
				intent.putExtra("orderId", activity.orderId);
				activity.startActivity(intent);
				activity.finish();
			} else if (TextUtils.equals(resultStatus, "8000")) {
				activity.showToastOnMain("支付结果确认中");
				activity.orderStatusView.setText("订单支付结果确认中");
			} else if (TextUtils.equals(resultStatus, "4000")) {
				activity.showToastOnMain("支付失败");
				activity.orderStatusView.setText("订单支付失败");
				activity.paymentOkView
						.setBackgroundResource(R.drawable.yxt_y_payment_fail);
			} else if (TextUtils.equals(resultStatus, "6001")) {
				activity.showToastOnMain("支付取消");
				activity.orderStatusView.setText("用户取消支付");
				activity.paymentOkView
						.setBackgroundResource(R.drawable.yxt_y_payment_fail);
			} else if (TextUtils.equals(resultStatus, "6002")) {
				activity.showToastOnMain("支付失败");
				activity.orderStatusView.setText("网络连接错误");
				activity.paymentOkView
						.setBackgroundResource(R.drawable.yxt_y_payment_fail);
			}
			// Any other status, including null, matches no branch and leaves the screen unchanged.
			break;
		case 2:
			Toast.makeText(activity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT)
					.show();
			break;
		default:
			break;
		}
	}
}
