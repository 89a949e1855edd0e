/*
 * Reports through isStop whether work has been stopped.
 */
package com.android.app.lib.http;

public interface Stoppable {
    public boolean isStop();
}
