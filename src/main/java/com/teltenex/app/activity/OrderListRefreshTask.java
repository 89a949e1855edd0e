package com.teltenex.app.activity;

/**
 * Runs on the main thread and switches between the order list and the empty layout by order count.
 */
class OrderListRefreshTask implements Runnable {
    final OrderListCallback2 owner;

    OrderListRefreshTask(OrderListCallback2 orderListCallback2) {
        this.owner = orderListCallback2;
    }

    @Override
    public void run() {
        if (this.owner.activity.orders.size() != 0) {
            this.owner.activity.orderAdapter.notifyDataSetChanged();
            // 0 is View.VISIBLE and 8 is View.GONE, so only one of the list and the empty layout
            // shows at a time.
            this.owner.activity.orderListView.setVisibility(0);
            this.owner.activity.emptyLayout.setVisibility(8);
            return;
        }
        this.owner.activity.orderListView.setVisibility(8);
        this.owner.activity.emptyLayout.setVisibility(0);
    }
}
