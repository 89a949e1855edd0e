/*
 * Main-thread task that ends the pull-to-refresh animation on FruitActivity's list view, reached
 * through the listener that posted it.
 */
package com.teltenex.app.activity;

class FruitRefreshCompleteTask implements Runnable {

    final FruitRefreshListener refreshListener;

    FruitRefreshCompleteTask(FruitRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void run() {
        refreshListener.activity.listView.onRefreshComplete();
    }

}
