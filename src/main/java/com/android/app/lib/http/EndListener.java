/*
 * Receives the HttpResponse once a request ends; HttpRequest.notifyEnd calls it.
 */
package com.android.app.lib.http;

public interface EndListener extends HttpListener {
    public void onEnd(HttpResponse res);
}
