/*
 * Runnable that shows a single-button dialog with the given login error message. When the message
 * is null or empty, it shows the login_failed_message string instead.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;

import com.teltenex.app.R;
import com.teltenex.app.view.TwoButtonDialog;

class LoginErrorDialogTask implements Runnable {
    
    final LoginActivity activity;
            
    private final String message;
    
    LoginErrorDialogTask(final LoginActivity activity,final String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        final TwoButtonDialog tDialog = new TwoButtonDialog(activity);
        // If show throws, the error is printed, and the button and message are still set.
        try {
			tDialog.show();
		} catch (Throwable e) {
			e.printStackTrace();
		}
        tDialog.initSingleButton(activity.getString(R.string.ok), new DismissDialogListener(this,tDialog));
		if (TextUtils.isEmpty(message)) {
			tDialog.setMessage(activity
					.getString(R.string.login_failed_message));
		} else {
			tDialog.setMessage(message);
		}
    }

}
