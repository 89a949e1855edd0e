/*
 * Bridges library HTTP events to a BaseJsonRequest. onEnd posts to MApp's handler, where the
 * request parses the JSON, its status becomes 1 and the optional callback is told. onError sets
 * status to -1 and forwards the error at once on the calling thread. onReady only forwards.
 */
package com.teltenex.app.net;

import android.util.Log;

import com.android.app.lib.http.HttpError;
import com.android.app.lib.http.HttpResponse;
import com.android.app.lib.http.RequestConfig;
import com.android.app.lib.http.ResultListener;
import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.MApp;

class JsonRequestCallback implements ResultListener {

    private final String requestName;
    final BaseJsonRequest outer;

    JsonRequestCallback(BaseJsonRequest callback, String requestName) {
        this.outer = callback;
        this.requestName = requestName;
    }

    @Override
    public void onEnd(final HttpResponse httpResponse) {
        // Handled on the main thread, so handlers change the lists that their screens' adapters
        // show only where the list views draw them.
        MApp.getInstance2().post(new Runnable() {
            @Override
            public void run() {
                JSONObjectProxy json = httpResponse.getJson();
                outer.handleResponse(json);

                // Set only after handleResponse returns, so an outer callback checking isSuccess
                // sees 1 and the parsed data; if parsing throws, neither status nor callback is
                // touched.
                outer.setStatus(1);

                if (outer.callback != null) {
                    outer.callback.onEnd(httpResponse);
                }
            }
        });
    }

    @Override
    public void onError(HttpError httpError) {
        // Not posted to the handler, so the outer onError runs on whatever thread delivers the
        // error.
        Log.d(outer.logTag, httpError.toString());

        outer.setStatus(-1);
        if (outer.callback != null) {
            outer.callback.onError(httpError);
        }
    }

    @Override
    public void onReady(RequestConfig config) {
        if (outer.callback != null) {
            outer.callback.onReady(config);
        }
    }
}
