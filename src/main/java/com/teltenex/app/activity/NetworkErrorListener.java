/*
 * Result listener for QuickRegisterActivity that acts only on failures. onError shows a
 * network-error toast, while onReady and onEnd do nothing, so successful responses are not handled
 * here.
 */
package com.teltenex.app.activity;

import com.android.app.lib.http.HttpError;
import com.android.app.lib.http.HttpResponse;
import com.android.app.lib.http.RequestConfig;
import com.android.app.lib.http.ResultListener;

class NetworkErrorListener implements ResultListener {

	NetworkErrorListener(QuickRegisterActivity o) {
		outer = o;
	}

	@Override
	public void onEnd(HttpResponse response) {
	}

	@Override
	public void onError(HttpError error) {
		outer.showToastOnMain("网络异常，请稍后再试");
	}

	@Override
	public void onReady(RequestConfig config) {
	}

	final QuickRegisterActivity outer;
}
