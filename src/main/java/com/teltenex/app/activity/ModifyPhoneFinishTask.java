/*
 * Runnable that calls logout on the ModifyPhoneActivity held by its callback.
 */
package com.teltenex.app.activity;

class ModifyPhoneFinishTask implements Runnable {
    final ModifyPhoneCallback callback;

    ModifyPhoneFinishTask(ModifyPhoneCallback modifyPhoneCallback) {
        this.callback = modifyPhoneCallback;
    }

    @Override
    public void run() {
        callback.activity.logout();
    }
}
