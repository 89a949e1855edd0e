/*
 * Sets CooperListActivity's adapter items to the displayList filled by CooperListCallback2, then
 * notifies the adapter to redraw.
 */
package com.teltenex.app.activity;

class OperatingStatusUpdater implements Runnable {
    final CooperListCallback2 owner;

    OperatingStatusUpdater(CooperListCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.adapter.setItems(owner.activity.displayList);
        owner.activity.adapter.notifyDataSetChanged();
    }
}
