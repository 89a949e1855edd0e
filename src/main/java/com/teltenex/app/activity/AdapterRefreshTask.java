package com.teltenex.app.activity;

/**
 * Runs on the main thread to push the loaded image list into the adapter and update the countdown
 * text.
 */
class AdapterRefreshTask implements Runnable {

    AdapterRefreshTask(CooperListCallback callback) {
        this.callback = callback;
    }

    public void run() {
        callback.activity.adapter
                .setItems(callback.activity.displayList);
        // The adapter has to be notified after setItems, or the list keeps showing the old items.
        callback.activity.adapter.notifyDataSetChanged();
        callback.activity.titleView2
                .setText(callback.activity.cooperName);
    }

    final CooperListCallback callback;
}
