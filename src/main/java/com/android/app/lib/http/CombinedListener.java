/*
 * One listener type that joins the full set of request events with the finish notice.
 */
package com.android.app.lib.http;

public interface CombinedListener extends FullListener, FinishListener {
}
