/*
 * No-op Runnable that DetailLoadCallback posts for error replies carrying an errorMsg.
 */
package com.teltenex.app.activity;

class EmptyTask implements Runnable {

    EmptyTask(DetailLoadCallback callback) {
        this.callback = callback;
    }

    public void run() {
    }

    final DetailLoadCallback callback;
}
