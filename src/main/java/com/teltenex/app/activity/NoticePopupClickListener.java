/*
 * Click handler on the notice popup's content view that dismisses the popup currently stored on
 * the activity.
 */
package com.teltenex.app.activity;

import android.view.View;

class NoticePopupClickListener implements View.OnClickListener {
    final CooperNoticePopupShower popup;

    NoticePopupClickListener(CooperNoticePopupShower popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.activity.popupWindow.dismiss();
    }
}
