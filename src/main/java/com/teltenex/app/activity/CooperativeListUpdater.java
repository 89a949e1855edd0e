/*
 * Hands FoodsMallActivity.cooperItems to cooperAdapter and redraws it, once
 * CooperativeListCallback has appended new items.
 */
package com.teltenex.app.activity;

class CooperativeListUpdater implements Runnable {
    final CooperativeListCallback owner;

    CooperativeListUpdater(CooperativeListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.cooperAdapter.setItems(owner.activity.cooperItems);
        owner.activity.cooperAdapter.notifyDataSetChanged();
    }
}
