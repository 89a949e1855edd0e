/*
 * Runnable that reloads orders for the current typeId and the newly chosen statusId, passing true
 * and 2 to loadOrderForms.
 */
package com.teltenex.app.activity;

class OrderTypeReloadTask implements Runnable {
    final OrderTypeClickListener callback;

    OrderTypeReloadTask(OrderTypeClickListener orderTypeClickListener) {
        this.callback = orderTypeClickListener;
    }

    @Override
    public void run() {
        callback.activity.loadOrderForms(callback.activity.typeId,
                callback.activity.statusId, true, 2);
    }
}
