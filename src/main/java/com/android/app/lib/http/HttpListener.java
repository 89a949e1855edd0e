/*
 * Empty marker type; HttpRequest.setListener sorts a listener by which subtypes it implements.
 */
package com.android.app.lib.http;

public interface HttpListener {
}
