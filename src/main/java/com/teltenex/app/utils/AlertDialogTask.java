/*
 * Builds and shows a one-button message dialog when run; pressing its OK button dismisses the
 * dialog and finishes the activity it was created for.
 */
package com.teltenex.app.utils;

import android.app.Activity;

import com.teltenex.app.R;
import com.teltenex.app.view.TwoButtonDialog;

class AlertDialogTask implements Runnable {
    private final Activity activity;
    private final String message;

    AlertDialogTask(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        final TwoButtonDialog dialog = new TwoButtonDialog(activity);
        // Any failure from show() is only printed, and the button and message are still set
        // afterwards.
        try {
            dialog.show();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        dialog.initSingleButton(activity.getString(R.string.ok),
                new DismissAndFinishListener(this, dialog, activity));
        dialog.setMessage(message);
    }
}
