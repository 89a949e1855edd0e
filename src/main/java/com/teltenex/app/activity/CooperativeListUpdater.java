package com.teltenex.app.activity;

/**
 * Main-thread step that rebinds the grown cooperative list.
 */
class CooperativeListUpdater implements Runnable {
    final CooperativeListCallback owner;

    CooperativeListUpdater(CooperativeListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.cooperativeAdapter.setData(owner.activity.cooperatives);
        owner.activity.cooperativeAdapter.notifyDataSetChanged();
    }
}
