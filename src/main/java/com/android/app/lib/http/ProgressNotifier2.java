package com.android.app.lib.http;

/**
 * Publishes progress as a completed amount out of a total.
 */
public interface ProgressNotifier2 {
    public void publishProgress(int complete, int total);
}
