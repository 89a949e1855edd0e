/*
 * Receives progress as a count out of a total.
 */
package com.android.app.lib.http;

public interface ProgressCallback {
    public void onProgressChanged(int count, int total);
}
