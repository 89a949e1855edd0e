/*
 * Dialog controller for a group of waiting requests. show binds it to an activity and the request
 * list, and retry or cancel closes the dialog and wakes every listed request; with retry, each is
 * marked to run again. The shared HttpGroup.headers lock guards the wake-up.
 */
package com.android.app.lib.http;

import android.util.Log;

import com.android.app.lib.listener.IMyActivity;
import com.android.app.lib.ui.DialogController;

import java.util.ArrayList;

class HttpDialogController extends DialogController {
	protected ArrayList requests;
	protected IMyActivity activity;
	final HttpGroup2 request;
	boolean retryEnabled = true;

	HttpDialogController(final HttpGroup2 request2) {
		request = request2;
	}

	/**
	 * Retry and cancel differ only in whether the woken requests get needRetry set.
	 */
	protected void retry() {
		notifyUser2(true);
	}

	public void show(final ArrayList requests, final IMyActivity activity) {
		this.activity = activity;
		this.requests = requests;
		Log.d("HttpGroup", "activity HttpDialogController = "
				+ activity.getThisActivity().getClass().getName());
		init(activity.getThisActivity());
	}

	public void setRetryEnabled(final boolean retryEnabled) {
		this.retryEnabled = retryEnabled;
	}

	protected void cancel() {
		notifyUser2(false);
	}

	protected void notifyUser2(final boolean retry) {
		// The dialog may not exist yet, so dismiss is only called when it does.
		if (alertDialog != null) {
			alertDialog.dismiss();
		}
		Log.d("HttpGroup", "id:" + request.httpSetting.getRequestId()
				+ "- notifyUser() retry -->> httpRequestList.size() = "
				+ requests.size());

		// show must have run first, because requests is read here and every element is cast to
		// HttpGroup2.
		synchronized (HttpGroup.headers) {
			for (int i = 0; i < requests.size(); ++i) {
				final HttpGroup2 request = (HttpGroup2) requests.get(i);
				if (retry) {
					request.needRetry = true;
				}

				new WakeupListener(request).onResult(null);
			}
			// After all requests are woken, the activity's entry is dropped from the shared
			// headers under the same lock.
			HttpGroup.headers.remove(activity);
		}
	}
}
