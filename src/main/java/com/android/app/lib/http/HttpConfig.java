package com.android.app.lib.http;

import com.android.app.lib.listener.IMyActivity;

/**
 * A group's settings: the screen its requests work for and their read timeout in milliseconds.
 */
public class HttpConfig {

    private IMyActivity activity;
    /**
     * In milliseconds. A value of 0 or less leaves each request's own timeout as it is.
     */
    private int readTimeout;

    public IMyActivity getActivity() {
        return activity;
    }

    public void setActivity(IMyActivity activity) {
        this.activity = activity;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }
}
