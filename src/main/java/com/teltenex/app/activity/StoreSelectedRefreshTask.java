/*
 * Reloads the orders for the newly chosen payType with true as the second argument;
 * StoreItemClickListener posts it.
 */
package com.teltenex.app.activity;

class StoreSelectedRefreshTask implements Runnable {
    final StoreItemClickListener owner;

    StoreSelectedRefreshTask(StoreItemClickListener storeItemClickListener) {
        this.owner = storeItemClickListener;
    }

    @Override
    public void run() {
        this.owner.activity.loadOrders(this.owner.activity.payType, true);
    }
}
