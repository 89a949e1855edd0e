/*
 * Adapts an HTTP request's lifecycle to a ResultCallback. Before the request is sent it adds type,
 * funcId and bsid as parameters; afterwards it forwards the response or error to the listener.
 */
package com.teltenex.app.utils;

import com.android.app.lib.http.HttpError;
import com.android.app.lib.http.HttpResponse;
import com.android.app.lib.http.RequestConfig;
import com.android.app.lib.http.ResultListener;

class RequestParamsCallback implements ResultListener {
	private final ResultCallback listener;
	private final String type;
	private final String funcId;
	private final String bsid;

	RequestParamsCallback(String type, String funcId, String bsid,
			ResultCallback resultCallback) {
		this.type = type;
		this.funcId = funcId;
		this.bsid = bsid;
		this.listener = resultCallback;
	}

	@Override
	public void onEnd(HttpResponse httpResponse) {
		// With a null listener the result is dropped without notice.
		if (listener != null) {
			listener.onSuccess(httpResponse);
		}
	}

	@Override
	public void onError(HttpError error) {
		if (listener != null) {
			listener.onFailure(error);
		}
	}

	@Override
	public void onReady(RequestConfig requestConfig) {
		requestConfig.putParam("type", type);
		requestConfig.putParam("funcId", funcId);
		requestConfig.putParam("bsid", bsid);
	}
}
