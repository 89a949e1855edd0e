/*
 * Groups the end, error and ready notices into one listener type.
 */
package com.android.app.lib.http;

public interface ResultListener extends EndListener, ErrorListener, ReadyListener {
}
