/*
 * Creates a wallet top-up order. At start, RechargeTextCallback requests getRechargeText. On
 * submit, the entered whole yuan are turned into cents and rechargeWallet is requested through
 * RechargeResultCallback. The title label opens MyPurseRechargeInfoActivity instead of submitting.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 钱包充值：输入金额（元）生成充值订单，再到 MyPursePaySuccessActivity 付款。
 */
public class MyPurseRechargeActivity extends BaseActivity implements View.OnClickListener {
	TextView labInfoTitle;
	TextView rechargeInfoView;
	String explainTitle;
	String rechargeNote;
	// 充值订单号
	String textConfigValue;
	// 充值金额（分）
	int selectedAmount;

	private EditText amountEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_purse_recharge_layout);
		initTitle("钱包充值");

		labInfoTitle = (TextView) findViewById(R.id.lab_info_title);
		rechargeInfoView = (TextView) findViewById(R.id.recharge_info);
		amountEdit = (EditText) findViewById(R.id.recharge_amount);
		labInfoTitle.setOnClickListener(this);
		findViewById(R.id.recharge_submit).setOnClickListener(this);

		new RechargeTextCallback(this).request("getRechargeText", null);
	}

	@Override
	public void onClick(View view) {
		// Only the title label and the submit button use this listener, so every other click is
		// treated as submit.
		if (view.getId() == R.id.lab_info_title) {
			startActivity(new Intent(this, MyPurseRechargeInfoActivity.class));
			return;
		}
		// Empty input stops here with a toast, and no request is sent.
		if (TextUtils.isEmpty(getTextOf(amountEdit))) {
			showToastOnMain("请输入充值金额");
			return;
		}
		// Input is whole yuan converted to cents, for example 25 becomes 2500. The product is an
		// int.
		selectedAmount = Integer.parseInt(getTextOf(amountEdit)) * 100;
		// requestParams is rebuilt on each submit so that no keys from an earlier request are
		// sent.
		requestParams = new JSONObject();
		try {
			requestParams.put("money", selectedAmount);
			// The same fixed location tag is sent with every recharge request.
			requestParams.put("location", "purse_recharge$value$");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new RechargeResultCallback(this).request("rechargeWallet", requestParams);
	}
}
