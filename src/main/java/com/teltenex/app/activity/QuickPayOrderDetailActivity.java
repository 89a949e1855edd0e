/*
 * Shows one quick-pay order. It reuses the pay result layout, binds the detail views that layout
 * holds and makes the contact-service button visible. It then requests the order by its "orderId"
 * extra. OrderDetailCallback, given the activity and the id, fills the views and orderDetail from
 * the reply, and OrderDetailClickListener handles the contact button.
 */
package com.teltenex.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;
import com.teltenex.app.model.PaymentRecord;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一笔商家买单的详情，底部按钮联系客服。
 */
public class QuickPayOrderDetailActivity extends BaseActivity {
	PaymentRecord orderDetail;

	ImageView cooperIcon;
	TextView cooperNameText;
	TextView orderSumView;
	TextView orderSumText;
	TextView orderIdText;
	TextView payStyleText;
	TextView payTimeText;
	TextView payAccountText;
	TextView paySumText;
	TextView payStatusText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_pay_result_layout);
		initTitle("订单详情");

		cooperIcon = (ImageView) findViewById(R.id.cooper_icon);
		cooperNameText = (TextView) findViewById(R.id.cooper_name);
		orderSumView = (TextView) findViewById(R.id.order_sum);
		orderSumText = (TextView) findViewById(R.id.pay_sum_top);
		orderIdText = (TextView) findViewById(R.id.order_id);
		payStyleText = (TextView) findViewById(R.id.pay_style);
		payTimeText = (TextView) findViewById(R.id.pay_time);
		payAccountText = (TextView) findViewById(R.id.pay_account);
		paySumText = (TextView) findViewById(R.id.pay_sum);
		payStatusText = (TextView) findViewById(R.id.pay_status);
		View contactView = findViewById(R.id.contact_service);
		// Shown explicitly here; the same layout is also used by the two pay-success screens,
		// which leave this view as the layout defines it.
		contactView.setVisibility(View.VISIBLE);
		contactView.setOnClickListener(new OrderDetailClickListener(this));

		String orderId = getIntent().getStringExtra("orderId");
		requestParams = new JSONObject();
		try {
			requestParams.put("orderId", orderId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// getQuickOrderDetail is also what QuickPayResultActivity requests; only the callback that
		// reads the reply differs.
		new OrderDetailCallback(this, orderId).request("getQuickOrderDetail", requestParams);
	}
}
