/*
 * Success page after a quick-pay payment. It binds six text views in the shared pay result layout
 * and requests the order details by the "orderId" extra, which QuickPaySuccessActivity passes
 * after a successful UnionPay result. PayResultCallback fills the views and orderDetail.
 */
package com.teltenex.app.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;
import com.teltenex.app.model.PaymentRecord;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商家买单付款成功页。
 */
public class QuickPayResultActivity extends BaseActivity {
	PaymentRecord orderDetail;

	TextView orderSumText;
	TextView cooperNameText;
	TextView payStyleText;
	TextView payTimeText;
	TextView payAccountText;
	TextView paySumText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_pay_result_layout);
		initTitle("支付成功");

		// The order_sum id here is a different view from the one QuickPayOrderDetailActivity calls
		// orderSumText, which uses pay_sum_top.
		orderSumText = (TextView) findViewById(R.id.order_sum);
		cooperNameText = (TextView) findViewById(R.id.cooper_name);
		payStyleText = (TextView) findViewById(R.id.pay_style);
		payTimeText = (TextView) findViewById(R.id.pay_time);
		payAccountText = (TextView) findViewById(R.id.pay_account);
		paySumText = (TextView) findViewById(R.id.pay_sum);

		requestParams = new JSONObject();
		try {
			requestParams.put("orderId", getIntent().getStringExtra("orderId"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new PayResultCallback(this).request("getQuickOrderDetail", requestParams);
	}
}
