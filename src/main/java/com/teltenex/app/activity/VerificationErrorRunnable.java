/*
 * Shows a failed verification-image request on the main thread. The image view gets an
 * ExceptionDrawable labelled with the app name, and the error message then decides what else
 * happens.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.ExceptionDrawable;
import com.android.app.lib.utils.ToastUtils;
import com.teltenex.app.R;

class VerificationErrorRunnable implements Runnable {
	final VerificationImageCallback activity;
	private final String errorCode;

	VerificationErrorRunnable(VerificationImageCallback activity, String errorCode) {
		this.activity = activity;
		this.errorCode = errorCode;
	}

	@Override
	public void run() {
		if (activity.activity.verifyImage != null) {
			activity.activity.verifyImage.setImageDrawable(new ExceptionDrawable(activity.activity.getBaseContext(),
					activity.activity.getString(R.string.app_name)));
			// Message "[0]" shows an invalid-format toast, and "[480]", "[481]" or "[482]" call
			// showVerifyLoginFail. Any other message only swaps the image.
			if ("[0]".equals(errorCode)) {
				ToastUtils.showToast(activity.activity, activity.activity.getString(R.string.yxt_invalid_format));
			} else if ("[480]".equals(errorCode) || "[481]".equals(errorCode) || "[482]".equals(errorCode)) {
				activity.activity.showVerifyLoginFail();
			}
		}
	}
}
