/*
 * Closes the cart activity's popup window when its registered broadcast arrives. The null and
 * isShowing checks make it a no-op when no popup exists or the popup is already hidden, so
 * repeated broadcasts do nothing extra.
 */
package com.teltenex.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** 收到广播时关闭弹出框 */
class CartDialogDismissReceiver extends BroadcastReceiver {

    final HomeCartActivity activity;

    CartDialogDismissReceiver(HomeCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (this.activity.popupWindow != null && this.activity.popupWindow.isShowing()) {
            this.activity.popupWindow.dismiss();

        }
    }

}
