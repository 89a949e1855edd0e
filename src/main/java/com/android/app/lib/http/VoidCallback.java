package com.android.app.lib.http;

/**
 * One step of a request's run in HttpGroup2.
 */
public interface VoidCallback {
    /**
     * Runs the step; it takes no argument and answers nothing.
     */
    public void call();
}
