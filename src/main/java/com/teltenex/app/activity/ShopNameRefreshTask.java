/*
 * Main-thread follow-up to a successful Alipay pre-check; its only action is to call
 * needsActivityRegistration on the activity.
 */
package com.teltenex.app.activity;

class ShopNameRefreshTask implements Runnable {
    final CheckQuickItemCallback owner;

    ShopNameRefreshTask(CheckQuickItemCallback checkQuickItemCallback) {
        this.owner = checkQuickItemCallback;
    }

    @Override
    public void run() {
        this.owner.owner.activity.needsActivityRegistration();
    }
}
