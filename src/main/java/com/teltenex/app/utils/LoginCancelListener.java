/*
 * Clears the shared login flag when the progress dialog is cancelled, so pending login results are
 * dropped.
 */
package com.teltenex.app.utils;

import android.content.DialogInterface;

class LoginCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public void onCancel(DialogInterface dialog) {
        CommonUtil2.loginInProgress = false;
    }
}
