/*
 * Runs once the detail is parsed: binds goodsDetail to the views through bindGoodsData. It then
 * attaches the fading-header ScrollListener only when at least one detail picture was loaded.
 */
package com.teltenex.app.activity;

class DetailLoadedTask implements Runnable {

    DetailLoadedTask(DetailLoadCallback callback) {
        this.callback = callback;
    }

    public void run() {
        callback.activity.bindGoodsData();
        if (callback.activity.goodsDetail.detailPictures.size() != 0) {
            callback.activity.scrollView
                    .setScrollListener(new ScrollListener(this));
        }
    }

    final DetailLoadCallback callback;
}
