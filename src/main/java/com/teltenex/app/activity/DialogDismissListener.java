/*
 * Click handler for a button on a TwoButtonDialog. It only dismisses the dialog it was constructed
 * with and leaves the activity open.
 */
package com.teltenex.app.activity;

import android.view.View;

import com.teltenex.app.view.TwoButtonDialog;

class DialogDismissListener implements View.OnClickListener {
    final FoodsMallCooperActivity activity;
    private final TwoButtonDialog dialog;

    DialogDismissListener(FoodsMallCooperActivity activity, TwoButtonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
