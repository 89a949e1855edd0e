package com.android.app.lib.http;

/**
 * Marker: a listener of this kind makes setListener use response type 1.
 */
public interface ActivityErrorHandler extends HttpListener {
}
