/*
 * Places a decoded verification bitmap in the login screen's verifyImage. It reaches the activity
 * through the callback that posts it to the main thread.
 */
package com.teltenex.app.activity;

import android.graphics.Bitmap;
import android.util.Log;

class VerificationBitmapRunnable implements Runnable {
	final VerificationImageCallback activity;
	private final Bitmap bitmap;

	VerificationBitmapRunnable(VerificationImageCallback activity, Bitmap bitmap) {
		this.activity = activity;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		// A null bitmap, such as a failed decode, or a missing image view leaves the old image in
		// place.
		if (activity.activity.verifyImage != null && bitmap != null) {
			Log.d("LoginActivity", "getVerificationImg() onEnd -->> verificationIcon : " + activity.activity.verifyImage);
			activity.activity.verifyImage.setImageBitmap(bitmap);
		}
	}
}
