/*
 * Narrow view of a request that only allows setting resumability and adding JSON params.
 */
package com.android.app.lib.http;

public interface RequestConfig {
    public void setResumable(boolean resumable);
    public void putParam(String key, Object value) ;
}
