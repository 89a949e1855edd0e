/*
 * Stand-in for the UnionPay payment screen (com.unionpay.uppay.PayActivity), a billing service
 * that is not here: it closes at once and answers unpaid, "pay_result" = "cancel", to the screen
 * that opened it. Only a test's own call to setAnswer changes it ("success", "fail", "cancel").
 */
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {
	private static String answer = "cancel";

	/** For tests only: the pay_result the next payments answer. */
	public static void setAnswer(String payResult) {
		answer = payResult;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_OK, new Intent().putExtra("pay_result", answer));
		finish();
	}
}
