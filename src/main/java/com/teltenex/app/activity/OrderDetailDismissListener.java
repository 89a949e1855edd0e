/*
 * Resets SfOrderDetailActivity's time icon to the drop-down arrow drawable when its popup window
 * is dismissed, matching the closed state.
 */
package com.teltenex.app.activity;

import android.widget.PopupWindow;

import com.teltenex.app.R;

class OrderDetailDismissListener implements PopupWindow.OnDismissListener {
    OrderDetailDismissListener(SfOrderDetailActivity o) {
        outer = o;
    }

    @Override
    public void onDismiss() {
        outer.timeIcon.setBackgroundDrawable(outer.getResources().getDrawable(R.drawable.yxt_drop_icon));
    }

	final SfOrderDetailActivity outer;
}
