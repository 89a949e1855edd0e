/*
 * Dialog button listener for the mine screen. It dismisses the dialog it was clicked in, whichever
 * button was pressed.
 */
package com.teltenex.app.activity;

import android.content.DialogInterface;

class DialogDismissListener2 implements DialogInterface.OnClickListener {
    
    final MineActivity activity;
    
    DialogDismissListener2(final MineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
