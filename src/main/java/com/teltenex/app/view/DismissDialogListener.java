/*
 * Closes the draw result dialog by dismissing whichever dialog the DrawView currently holds in
 * drawCallback.
 */
package com.teltenex.app.view;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {

    private final ShowResultDialogRunnable parent;

    DismissDialogListener(ShowResultDialogRunnable showResultDialogRunnable) {
        this.parent = showResultDialogRunnable;
    }

    @Override
    public void onClick(View view) {
        this.parent.parent.drawView.drawCallback.dismiss();
    }
}
