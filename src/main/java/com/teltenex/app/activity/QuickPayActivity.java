/*
 * Lets a user pay a merchant directly. The merchant is taken from the intent and its discount is
 * fetched on start. The typed amount is limited by DecimalInputFilter and watched by
 * QuickPayAmountWatcher. Tapping the discount opens its explanation; tapping submit sends the
 * amount in cents to create an order, whose reply goes to QuickPayResultCallback. The amount,
 * discount and name fields are state shared with those helpers.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;
import com.teltenex.app.view.DecimalInputFilter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商家买单：输入消费金额，按商家折扣算出实付金额，生成买单订单后去付款。
 */
public class QuickPayActivity extends BaseActivity implements View.OnClickListener {
	EditText paymentAmountEdit;
	TextView amountSumView;
	TextView realAmountView;
	TextView paymentText;
	TextView discountView;
	TextView cooperNameView;
	View submitLayout;

	// 实付金额（分）
	int amount;
	double primaryAmountYuan;
	// 折扣，如 "0.9"
	String note = "";
	// 折扣名称
	String summary;
	// 商家名称
	String remark;

	private JSONObject cooperParams = new JSONObject();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_quick_pay_layout);
		initTitle("买单");

		paymentAmountEdit = (EditText) findViewById(R.id.payment_amount);
		paymentAmountEdit.setFilters(new InputFilter[] { new DecimalInputFilter() });
		paymentAmountEdit.addTextChangedListener(new QuickPayAmountWatcher(this));
		amountSumView = (TextView) findViewById(R.id.amount_sum);
		realAmountView = (TextView) findViewById(R.id.real_amount);
		paymentText = (TextView) findViewById(R.id.payment_text);
		discountView = (TextView) findViewById(R.id.discount);
		discountView.setOnClickListener(this);
		cooperNameView = (TextView) findViewById(R.id.cooper_name);
		submitLayout = findViewById(R.id.submit_layout);
		submitLayout.setOnClickListener(this);
		// Submit starts not clickable, so the order path in onClick cannot run until it is
		// enabled.
		submitLayout.setClickable(false);

		Intent intent = getIntent();
		try {
			// A "click_to_param" JSON string takes priority; otherwise only the "cooper_id" extra
			// is wrapped. If the string fails to parse, cooperParams stays the empty object it was
			// created as.
			if (intent.getStringExtra("click_to_param") != null) {
				cooperParams = new JSONObject(intent.getStringExtra("click_to_param"));
			} else {
				cooperParams.put("cooperative_id", intent.getStringExtra("cooper_id"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new QuickPayDiscountCallback(this).request("getCooperativeDiscount", cooperParams);
	}

	@Override
	public void onClick(View view) {
		// Only the discount view and the submit layout register this listener, so any view that is
		// not the discount is treated as a submit.
		if (view.getId() == R.id.discount) {
			Intent intent = new Intent(this, QuickPayInfoActivity.class);
			intent.putExtra("cooper_id", cooperParams.optString("cooperative_id"));
			startActivity(intent);
			return;
		}
		requestParams = new JSONObject();
		try {
			requestParams.put("cooperative_id", cooperParams.optString("cooperative_id"));
			// Yuan become cents by rounding, not truncation: 19.99 * 100 is 1998.9999… as a
			// double, which rounds to 1999 where a plain int cast would give 1998.
			requestParams.put("amount", (int) Math.round(primaryAmountYuan * 100));
			requestParams.put("location", "quickPay_submit$value$");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new QuickPayResultCallback(this).request("createQuickOrder", requestParams);
	}
}
