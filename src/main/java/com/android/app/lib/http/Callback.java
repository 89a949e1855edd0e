/*
 * Callback with no arguments and no result, run through invoke.
 */
package com.android.app.lib.http;

public interface Callback {
    public void invoke();
}
