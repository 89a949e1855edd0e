/*
 * Pushes the accumulated billList into the activity's adapter, turns on its empty-info display,
 * and notifies it so the list redraws.
 */
package com.teltenex.app.activity;

class BillListRefresher implements Runnable {
    final BillListCallback callback;

    BillListRefresher(BillListCallback billListCallback) {
        this.callback = billListCallback;
    }

    @Override
    public void run() {
        callback.activity.adapter.setShowEmptyInfo(true);
        callback.activity.adapter.setItems(callback.activity.billList);
        callback.activity.adapter.notifyDataSetChanged();
    }
}
