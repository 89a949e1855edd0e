/*
 * Dismiss listener for the notice popup whose callback takes no action when the popup closes.
 */
package com.teltenex.app.activity;

import android.widget.PopupWindow;

class NoticePopupDismissListener implements PopupWindow.OnDismissListener {
    final CooperNoticePopupShower popup;

    NoticePopupDismissListener(CooperNoticePopupShower popup) {
        this.popup = popup;
    }

    @Override
    public void onDismiss() {

    }
}
