/*
 * Callback with no arguments and no result, run through execute.
 */
package com.android.app.lib.http;

public interface TaskCallback {
    public void execute();
}
