/*
 * Thread that sets its own name and then runs GlobalInitialization.initNetwork, keeping that work
 * off the caller's thread.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.GlobalInitialization;

class NetworkInitThread extends Thread {
    
    final MainActivity activity;
    
    NetworkInitThread(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        setName("MainFrameActivity_initNetwork");
        GlobalInitialization.initNetwork();
    }

}
