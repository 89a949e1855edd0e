/*
 * Receives the HTTP result of fetching the login verification image. Success decodes the response
 * into a bitmap, and failure takes the error message. Both hand the result to a runnable posted to
 * the main thread, so views are changed only there.
 */
package com.teltenex.app.activity;

import android.graphics.Bitmap;
import android.util.Log;

import com.android.app.lib.http.HttpError;
import com.android.app.lib.http.HttpResponse;
import com.android.app.lib.utils.ImageUtil;
import com.teltenex.app.utils.ResultCallback;

class VerificationImageCallback implements ResultCallback {
	final LoginActivity activity;
	VerificationImageCallback(LoginActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onSuccess(HttpResponse response) {
		ImageUtil.InputWay inputWay = ImageUtil.InputWay.createInputWay(response);
		Bitmap bitmap = ImageUtil.createBitmap(inputWay, 0, 0);
		Log.d("LoginActivity", "getVerificationImg() onEnd -->> bitmap : " + bitmap);
		// Posted even when decoding returns null; the runnable checks for that.
		LoginActivity.postToMainThread(new VerificationBitmapRunnable(this, bitmap));
	}

	@Override
	public void onFailure(HttpError error) {
		 final String errorCode = error.getErrorMessage();
		 LoginActivity.postToMainThread(new VerificationErrorRunnable(this, errorCode));
	}
}
