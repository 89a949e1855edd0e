/*
 * Closes the adapter's current delete dialog when its left button is pressed, without sending any
 * request.
 */
package com.teltenex.app.adapter;

import android.view.View;

class CancelDeleteListener implements View.OnClickListener {

    final DeleteConfirmListener parent;

    CancelDeleteListener(DeleteConfirmListener deleteConfirmListener) {
        this.parent = deleteConfirmListener;
    }

    @Override
    public void onClick(View arg0) {
        parent.adapter.deleteDialog.dismiss();
    }
}
