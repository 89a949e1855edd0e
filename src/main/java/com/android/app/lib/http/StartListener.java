/*
 * Notified when a request starts; HttpRequest.notifyStart calls onStart.
 */
package com.android.app.lib.http;

public interface StartListener extends HttpListener {
    public void onStart();
}
