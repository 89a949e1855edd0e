/*
 * Dismiss hook for the fruit popup; onDismiss does nothing, so closing leaves adapter state as it
 * was.
 */
package com.teltenex.app.adapter;

import android.widget.PopupWindow;

class FruitPopupDismissListener implements PopupWindow.OnDismissListener {
    final FruitAdapter adapter;

    FruitPopupDismissListener(FruitAdapter adapter) { this.adapter = adapter; }
    public void onDismiss() {

    }
}
