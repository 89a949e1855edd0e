/*
 * Pushes the rebuilt cooperItems into cooperAdapter and redraws it. CooperativeCallback posts this
 * after replacing the list, even when the list is empty.
 */
package com.teltenex.app.activity;

class CooperativeUpdater implements Runnable {
    final CooperativeCallback owner;

    CooperativeUpdater(CooperativeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.cooperAdapter.setItems(owner.activity.cooperItems);
        owner.activity.cooperAdapter.notifyDataSetChanged();
    }
}
