/*
 * Applies the status picked in the popup: stores its id as statusId, resets pageNum to 1, posts a
 * reload, and dismisses the popup.
 */
package com.teltenex.app.activity;

import android.view.View;
import android.widget.AdapterView;

class OrderTypeClickListener implements AdapterView.OnItemClickListener {
    final MyOrderFormActivity activity;

    OrderTypeClickListener(MyOrderFormActivity myOrderFormActivity) {
        this.activity = myOrderFormActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The row position indexes typeList directly, in the order OrderStatusTypesCallback filled
        // it.
        activity.statusId = activity.typeList.get(position).id;
        activity.pageNum = 1;
        MyOrderFormActivity.postToMainThread(new OrderTypeReloadTask(this));
        if (activity.statusPopup != null) {
            activity.statusPopup.dismiss();
            // Cleared after dismiss, so a later click finds no popup to dismiss.
            activity.statusPopup = null;
        }
    }
}
