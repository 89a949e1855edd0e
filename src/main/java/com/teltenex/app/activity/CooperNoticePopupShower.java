/*
 * Shows the activity's notice list in a full-screen popup each time a page is selected, and does
 * nothing when a page is released. It inflates the notice layout and binds the activity's
 * adviceList through a new NoticeListAdapter. The popup is stored on the activity so
 * NoticePopupClickListener can reach it, and a tap-to-dismiss click listener and a dismiss
 * listener are attached.
 */
package com.teltenex.app.activity;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.android.app.lib.utils.ImageUtil;
import com.teltenex.app.R;
import com.teltenex.app.adapter.NoticeListAdapter;
import com.teltenex.app.view.PageSelectListener;

class CooperNoticePopupShower implements PageSelectListener {

    final FoodsMallCooperActivity activity;

    CooperNoticePopupShower(FoodsMallCooperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageReleased(int position) {

    }

    @Override
    public void onPageSelected(int position) {
        View view = ImageUtil.inflate(R.layout.yxt_notice_layout,
                null,
                false);
        view.findViewById(R.id.notice_linearLayout);
        ListView noticeListView = (ListView) view.findViewById(R.id.notice_list);

        final NoticeListAdapter ada = new NoticeListAdapter(activity, R.layout.yxt_notice_item_layout);
        ada.setItems(activity.adviceList);
        noticeListView.setAdapter(ada);
        activity.getSystemService(activity.WINDOW_SERVICE);
        // Each page selection replaces activity.popupWindow with a new window, and that field is
        // the one NoticePopupClickListener dismisses.
        activity.popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        activity.popupWindow.setOutsideTouchable(false);
        // The popup is focusable and ignores outside touches, so it takes input until it is
        // dismissed.
        activity.popupWindow.setFocusable(true);
        activity.popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        view.setOnClickListener(new NoticePopupClickListener(this));

        activity.popupWindow.setOnDismissListener(new NoticePopupDismissListener(this));

    }
}
