/*
 * Click handler for the cancel button of the delete-name confirmation dialog. It only dismisses
 * the dialog and leaves the saved user names untouched.
 */
package com.teltenex.app.activity;

import android.view.View;

import com.teltenex.app.view.TwoButtonDialog;

class CancelDialogListener implements View.OnClickListener {
    
    final DeleteNameClickListener parent;
    
    
    
    private final TwoButtonDialog dialog;
    
    CancelDialogListener(final DeleteNameClickListener parent,final TwoButtonDialog dialog) {
        this.parent = parent;
     
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
