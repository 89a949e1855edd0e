/*
 * Runnable whose run method does nothing. It only holds a reference to its owner.
 */
package com.teltenex.app.activity;

class NoOpTask implements Runnable {
    final CooperListCallback2 owner;

    NoOpTask(CooperListCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

    }
}
