/*
 * Runnable that BillListCallback posts when the bill response carries no entries.
 */
package com.teltenex.app.activity;

class EmptyBillTask implements Runnable {
    final BillListCallback callback;

    EmptyBillTask(BillListCallback billListCallback) {
        this.callback = billListCallback;
    }

    @Override
    public void run() {
    }
}
