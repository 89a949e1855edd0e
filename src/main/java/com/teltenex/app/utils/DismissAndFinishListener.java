/*
 * Click handler for the alert dialog's OK button that closes the dialog and then finishes the
 * activity it belongs to.
 */
package com.teltenex.app.utils;

import android.app.Activity;
import android.view.View;

import com.teltenex.app.view.TwoButtonDialog;

class DismissAndFinishListener implements View.OnClickListener {
    final AlertDialogTask owner;
    private final TwoButtonDialog dialog;
    private final Activity activity;

    DismissAndFinishListener(AlertDialogTask this$0, TwoButtonDialog dialog, Activity activity) {
        owner = this$0;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first keeps the dialog from staying attached to the window of the finishing
        // activity.
        dialog.dismiss();
        activity.finish();
    }
}
