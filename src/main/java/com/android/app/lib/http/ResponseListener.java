package com.android.app.lib.http;

/**
 * Marker: a listener of this kind makes setListener use request type 0.
 */
public interface ResponseListener extends HttpListener {
}
