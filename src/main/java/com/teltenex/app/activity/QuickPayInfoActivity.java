/*
 * Shows a merchant's discount explanation. It sends the same cooperative discount request as the
 * pay screen, keyed by the "cooper_id" extra, and QuickPayInfoCallback fills discountText from the
 * reply.
 */
package com.teltenex.app.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.teltenex.app.R;
import com.teltenex.app.activity.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商家买单的优惠说明。
 */
public class QuickPayInfoActivity extends BaseActivity {
	// 折扣名称
	String cooperName;
	TextView discountText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_info_text_layout);
		initTitle("优惠说明");

		discountText = (TextView) findViewById(R.id.info_text);
		requestParams = new JSONObject();
		try {
			requestParams.put("cooperative_id", getIntent().getStringExtra("cooper_id"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Same endpoint as QuickPayActivity's discount request; only the callback that reads the
		// reply differs.
		new QuickPayInfoCallback(this).request("getCooperativeDiscount", requestParams);
	}
}
