/*
 * Shows the result of a paid order. onCreate binds the result layout's views, then sends two
 * requests: one for the order's details by the "orderId" extra, and one for the notice text. Each
 * reply is handled by its own callback. The view fields and orderData are left for those callbacks
 * to fill, so the screen stays blank until a reply arrives.
 */
package com.teltenex.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;
import com.teltenex.app.model.Order;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单付款成功页：显示已付订单的金额、收款方、支付方式和抵扣，以及一条公告。
 */
public class PaySuccessResultActivity extends BaseActivity {
	Order orderData;
	// 公告文字
	String orderNumber;

	View noticeLayout;
	TextView advertText;
	TextView orderSumView;
	TextView cooperView;
	TextView payStyleView;
	TextView payTimeView;
	TextView ticketView;
	TextView integralView;
	TextView paySumView;
	TextView orderIdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_pay_result_layout);
		initTitle("支付成功");

		noticeLayout = findViewById(R.id.notice_layout);
		advertText = (TextView) findViewById(R.id.advert_text);
		orderSumView = (TextView) findViewById(R.id.order_sum);
		cooperView = (TextView) findViewById(R.id.cooper_name);
		payStyleView = (TextView) findViewById(R.id.pay_style);
		payTimeView = (TextView) findViewById(R.id.pay_time);
		ticketView = (TextView) findViewById(R.id.ticket_money);
		integralView = (TextView) findViewById(R.id.integral_money);
		paySumView = (TextView) findViewById(R.id.pay_sum);
		orderIdView = (TextView) findViewById(R.id.order_id);

		String orderId = getIntent().getStringExtra("orderId");
		// requestParams is the shared request body field; it is rebuilt here so nothing from an
		// earlier request is carried into this one.
		requestParams = new JSONObject();
		try {
			requestParams.put("orderId", orderId);
			requestParams.put("typeId", "1");
			requestParams.put("location", "order_paySuccess$value$");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The order detail request goes first and its callback also gets the order id; the notice
		// request is sent with null as its body.
		new PayDetailCallback(this, orderId).request("getOrderDetailInfo", requestParams);
		new TrumpetCallback(this).request("getTodoTrumpet", null);
	}
}
