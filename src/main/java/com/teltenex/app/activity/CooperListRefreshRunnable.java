/*
 * Ends the pull-to-refresh state of CooperListActivity's list. CooperListRefreshListener posts it
 * so the view is touched on the main thread.
 */
package com.teltenex.app.activity;

class CooperListRefreshRunnable implements Runnable {

    final CooperListRefreshListener listener;

    CooperListRefreshRunnable(CooperListRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.activity.listView.onRefreshComplete();
    }
}
