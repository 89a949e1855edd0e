/*
 * When the cart popup closes, broadcasts BackgroundAction with bgAlpha 1f, the same message
 * HomePopupDismissListener sends, so any receiver of that action gets an alpha of 1.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.widget.PopupWindow;

/** 弹出框关闭事件 */
class CartPopupDismissListener implements PopupWindow.OnDismissListener {

    final HomeCartActivity activity;

    CartPopupDismissListener(HomeCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        Intent intent = new Intent("BackgroundAction");
        intent.putExtra("bgAlpha", 1f);
        this.activity.sendBroadcast(intent);

    }

}
