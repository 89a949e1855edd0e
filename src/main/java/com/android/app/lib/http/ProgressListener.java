/*
 * Receives the completed amount out of a total; HttpRequest.notifyProgress forwards it here.
 */
package com.android.app.lib.http;

public interface ProgressListener extends HttpListener {
    public void onProgress(int complete, int total);
}
