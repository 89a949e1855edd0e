/*
 * Stand-in for the Alipay payment SDK (com.alipay.sdk.app.PayTask), a billing service that is not
 * here: no payment is made, so pay answers unpaid (status 6001, cancelled) in the SDK's result
 * form "resultStatus={..};memo={..};result={..}". Only a test's own call to setAnswer changes it.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
	private static String answerStatus = "6001";

	public PayTask(Activity activity) {
	}

	/** For tests only: the status the next pay calls answer. */
	public static void setAnswer(String resultStatus) {
		answerStatus = resultStatus;
	}

	/**
	 * Returns at once, unlike the SDK's blocking pay.
	 */
	public String pay(String payInfo, boolean showLoading) {
		String memo = "9000".equals(answerStatus) ? "" : "unpaid";
		return "resultStatus={" + answerStatus + "};memo={" + memo + "};result={"
				+ ("9000".equals(answerStatus) ? payInfo : "") + "}";
	}
}
