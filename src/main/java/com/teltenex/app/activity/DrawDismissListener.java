/*
 * Click listener that dismisses the draw activity's result dialog, reading the dialog from the
 * activity at click time.
 */
package com.teltenex.app.activity;

import android.view.View;

class DrawDismissListener implements View.OnClickListener {
    
    final DrawActivity activity;
    
    DrawDismissListener(final DrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resultDialog.dismiss();
    }

}
