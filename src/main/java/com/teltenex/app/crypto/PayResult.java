/*
 * Splits Alipay's raw result on ";" and keeps the resultStatus and result values; the memo part is
 * ignored. An empty or null input leaves both fields null.
 */
package com.teltenex.app.crypto;

import android.text.TextUtils;

/**
 * 支付宝支付结果：把 PayTask.pay 返回的 "resultStatus={..};memo={..};result={..}" 拆成各项。
 */
public class PayResult {
	private String resultStatus;
	private String result;

	public PayResult(String rawResult) {
		if (TextUtils.isEmpty(rawResult))
			return;

		for (String resultParam : rawResult.split(";")) {
			if (resultParam.startsWith("resultStatus={")) {
				resultStatus = getValue(resultParam, "resultStatus={");
			} else if (resultParam.startsWith("result={")) {
				result = getValue(resultParam, "result={");
			}
		}
	}

	private String getValue(String content, String prefix) {
		// The value runs from just after the prefix to the last "}" of that part, so
		// "result={abc}" gives "abc".
		return content.substring(prefix.length(), content.lastIndexOf("}"));
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}
}
