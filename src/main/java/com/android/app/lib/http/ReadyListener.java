/*
 * Receives the request's RequestConfig, through which it can add params or set resumability.
 */
package com.android.app.lib.http;

public interface ReadyListener extends HttpListener {
    public void onReady(RequestConfig cfg);
}
