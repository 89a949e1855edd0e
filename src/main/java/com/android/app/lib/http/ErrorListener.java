/*
 * Receives the HttpError when a request fails; HttpRequest.notifyError calls it.
 */
package com.android.app.lib.http;

public interface ErrorListener extends HttpListener {
    public void onError(HttpError error);
}
