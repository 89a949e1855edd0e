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
        callback.activity.specIndex
                .setData(callback.activity.goodsImgList);
        // The adapter has to be notified after setData, or the list keeps showing the old items.
        callback.activity.specIndex.notifyDataSetChanged();
        callback.activity.countdownMillis
                .setText(callback.activity.minutes);
    }

    final CooperListCallback callback;
}
