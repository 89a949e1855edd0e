/*
 * OK button listener for the login error dialog built by LoginErrorDialogTask. Clicking it
 * dismisses that dialog and does nothing else.
 */
package com.teltenex.app.activity;

import android.view.View;

import com.teltenex.app.view.TwoButtonDialog;

class DismissDialogListener implements View.OnClickListener {
    
    final LoginErrorDialogTask task;
   
    private final TwoButtonDialog dialog;
    
    DismissDialogListener(final LoginErrorDialogTask task,final TwoButtonDialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
