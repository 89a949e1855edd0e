/*
 * Base class for JSON requests. A subclass implements handleResponse to parse the reply. request
 * builds an HttpRequest for a function id, wraps this object in a JsonRequestCallback and submits
 * it to a new pooled group from MApp. status starts at 0, becomes 1 once handling finishes and -1
 * on error, and isSuccess tests it. The optional callback receives the forwarded events.
 */
package com.teltenex.app.net;

import com.android.app.lib.http.HttpRequest;
import com.android.app.lib.http.ResultListener;
import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.MApp;
import com.android.app.lib.login.LoginManager;

import org.json.JSONObject;

public abstract class BaseJsonRequest {
    protected final String logTag = getClass().getSimpleName();
    /**
     * 0 until the request finishes, 1 after handleResponse completes, -1 after an error.
     */
    public int status = 0;
    public ResultListener callback;

    public BaseJsonRequest setCallback(ResultListener callback) {
        this.callback = callback;
        return this;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public abstract void handleResponse(JSONObjectProxy json);

    /**
     * Always locks the UI and uses request type 1.
     */
    public void request(String fn, JSONObject jsonData) {
        requestInternal(fn, jsonData, true, true);
    }

    public void requestInternal(String functionID, JSONObject jsonData,
                                boolean showProgressBar, boolean show2buttons) {
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setFunctionId(functionID);
        if (jsonData != null) {
            httpRequest.setJsonParams(jsonData);
        }
        // show2buttons alone picks the mode: false gives no UI lock and type 0, true gives a lock
        // and type 1.
        if (!show2buttons) {
            httpRequest.setLockUi(false);
            httpRequest.setRequestType(0);// 0--不弹出进度条
        } else {
            httpRequest.setLockUi(true);
            httpRequest.setRequestType(1);// 1--弹出进度条
        }
        httpRequest.setMaxRetries(15000);
        // Automatic retry is enabled only while a user is logged in.
        if (LoginManager.isLoggedIn()) {
            httpRequest.setAutoRetry(true);
        } else {
            httpRequest.setAutoRetry(false);
        }

        JsonRequestCallback callback = new JsonRequestCallback(this, functionID);
        httpRequest.setListener(callback);

        // Needs MApp.onCreate to have run; each submit goes to a fresh group with a 1000 read
        // timeout.
        MApp.getInstance2().getHttpGroupaAsynPool().submit(httpRequest);
    }

    public boolean isSuccess() {
        return (status == 1);
    }
}
