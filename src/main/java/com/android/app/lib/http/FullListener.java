/*
 * Bundles the end, error, progress and start notices into one listener type.
 */
package com.android.app.lib.http;

public interface FullListener extends EndListener, ErrorListener, ProgressListener, StartListener {
}
