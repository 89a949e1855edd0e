/*
 * Do-nothing task that CooperativeListCallback posts when a response holds no cooperatives.
 */
package com.teltenex.app.activity;

class EmptyRunnable implements Runnable {
    final CooperativeListCallback owner;

    EmptyRunnable(CooperativeListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
    }
}
