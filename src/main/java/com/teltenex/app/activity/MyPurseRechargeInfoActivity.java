/*
 * Shows the recharge notes by sending the same getRechargeText request as the recharge page, here
 * handled by RechargeInfoCallback. The title bar's back button is routed to
 * RechargeInfoBackClickListener instead of the default back action.
 */
package com.teltenex.app.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;

/**
 * 充值说明；返回时回到充值页。
 */
public class MyPurseRechargeInfoActivity extends BaseActivity {
	TextView labInfoTitle;
	TextView rechargeInfoContent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_info_text_layout);
		initTitle("充值说明");
		setBackClickListener(new RechargeInfoBackClickListener(this));

		labInfoTitle = (TextView) findViewById(R.id.lab_info_title);
		rechargeInfoContent = (TextView) findViewById(R.id.info_text);
		// The request goes out with null parameters, after both text views have been looked up.
		new RechargeInfoCallback(this).request("getRechargeText", null);
	}
}
