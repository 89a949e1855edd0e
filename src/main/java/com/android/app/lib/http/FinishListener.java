/*
 * Gets a notice with no arguments when a request finishes, through HttpRequest.notifyFinish.
 */
package com.android.app.lib.http;

public interface FinishListener extends HttpListener {
    public void onFinish();
}
