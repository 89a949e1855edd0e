/*
 * Receives the outcome of an HTTP request: either a response or an error.
 */
package com.teltenex.app.utils;

import com.android.app.lib.http.HttpError;
import com.android.app.lib.http.HttpResponse;

public interface ResultCallback {
    void onFailure(HttpError httpError);

    void onSuccess(HttpResponse httpResponse);
}
