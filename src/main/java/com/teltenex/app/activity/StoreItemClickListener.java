package com.teltenex.app.activity;

import android.view.View;
import android.widget.AdapterView;

import com.teltenex.app.model.IdNameEntry;

/**
 * Handles a pick in the status popup. It stores the chosen entry's id as payType, resets pageNum
 * to 1, posts a reload of the orders, and closes the popup if one is open.
 */
class StoreItemClickListener implements AdapterView.OnItemClickListener {
    final QuickPayOrderActivity activity;

    StoreItemClickListener(QuickPayOrderActivity quickPayOrderActivity) {
        this.activity = quickPayOrderActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.payType = ((IdNameEntry) this.activity.statusTypes.get(position)).id;
        this.activity.pageNum = 1;
        QuickPayOrderActivity.postToMainThread(new StoreSelectedRefreshTask(this));
        if (this.activity.statusPopup != null) {
            this.activity.statusPopup.dismiss();
            // Clearing the field makes the null check skip any second dismiss.
            this.activity.statusPopup = null;
        }
    }
}
