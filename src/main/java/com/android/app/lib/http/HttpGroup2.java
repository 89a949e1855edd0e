package com.android.app.lib.http;

import android.util.Log;

import com.android.app.lib.listener.IMyActivity;
import com.android.app.lib.utils.FileGuider;
import com.android.app.lib.utils.FileService;
import com.android.app.lib.utils.IOUtil;
import com.android.app.lib.utils.JSONObjectProxy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 一个请求的执行: submit starts it (CompletionCheckStep), then a thread of the group runs
 * DefaultSettingsStep (defaults, then LocalCacheReader: cache or ConnectionAttempt and
 * ContentHandler) and hands the answer or the error to the request's listeners. After a failure
 * of a request that shows a dialog, the user may retry it (HttpDialogController, ThreadPoolHandler).
 */
public class HttpGroup2 implements Runnable, Stoppable {

    final HttpGroup httpGroup;
    final HttpRequest httpSetting;
    HttpURLConnection connection;
    HttpResponse response;
    boolean switchProxy;
    boolean manualRetry;
    boolean needRetry;
    /** started and not yet handed to the listeners */
    boolean connecting;
    private HttpError error;
    private int statusCode;
    private LoadingHolder loading;

    HttpGroup2(HttpGroup httpGroup, HttpRequest httpSetting) {
        this.httpGroup = httpGroup;
        this.httpSetting = httpSetting;
        // The request's own timeout wins. The group value only fills in when the request has none
        // (0 or less).
        if (httpSetting.getTimeoutMillis() <= 0 && httpGroup.config.getReadTimeout() > 0) {
            httpSetting.setTimeoutMillis(httpGroup.config.getReadTimeout());
        }
    }

    @Override
    public void run() {
        new DefaultSettingsStep(this).call();
        // 用户选择重试时再次联网
        while (response == null && error != null && askRetry()) {
            new ThreadPoolHandler(this).call();
        }
        // finish runs in every case, so listeners always get notifyFinish, even when a retry is
        // refused.
        finish();
    }

    /** 开始: the start listener, and the loading view of a request that locks the screen */
    void startTask() {
        // connecting is cleared only in finish, so the start listener fires at most once per run.
        if (connecting) {
            return;
        }
        connecting = true;
        httpSetting.notifyStart();
        IMyActivity activity = httpGroup.config.getActivity();
        // The loading view is shown only when the request locks the screen and the screen still
        // exists.
        if (httpSetting.isLockUi() && activity != null && activity.getThisActivity() != null) {
            if (loading == null) {
                loading = new LoadingHolder(activity, this, activity.getThisActivity());
            }
            loading.show();
        }
    }

    /** 读缓存或联网 */
    void dispatchTask() {
        new LocalCacheReader(this).call();
    }

    void loadFromNetwork() {
        new ConnectionAttempt(this).call();
    }

    /** Hands the answer or the error to the listeners. */
    private void finish() {
        // Clearing connecting makes isStop true, which ends the loading view's touch blocking.
        connecting = false;
        if (loading != null) {
            loading.hide();
        }
        // A response takes precedence over an error. If neither is set, only notifyFinish is
        // called.
        if (response != null) {
            httpSetting.notifyEnd(response);
        } else if (error != null) {
            httpSetting.notifyError(error);
        }
        httpSetting.notifyFinish();
    }

    /**
     * Asks the user of the group's screen whether to retry the failed request; the requests that
     * fail meanwhile on the same screen wait for the same answer.
     */
    private boolean askRetry() {
        final IMyActivity activity = httpGroup.config.getActivity();
        // Without a dialog or a live screen there is no retry, and the error goes straight to the
        // listeners.
        if (!httpSetting.isShowDialog() || activity == null || activity.getThisActivity() == null) {
            return false;
        }
        // wait() must hold this monitor. It releases the monitor while waiting and resumes only
        // after a notify on this request.
        synchronized (this) {
            synchronized (HttpGroup.headers) {
                ArrayList requests = (ArrayList) HttpGroup.headers.get(activity);
                // The first failing request on a screen creates the list and shows the one dialog.
                // Later ones only join the list.
                if (requests == null) {
                    requests = new ArrayList();
                    HttpGroup.headers.put(activity, requests);
                    new HttpDialogController(this).show(requests, activity);
                }
                requests.add(this);
            }
            try {
                wait();
            } catch (InterruptedException e) {
                // An interrupt counts as the user declining the retry.
                return false;
            }
        }
        // Cleared after reading so that a later failure asks the user again.
        boolean retry = needRetry;
        needRetry = false;
        return retry;
    }

    /** The loading view takes the touches until the run has ended. */
    @Override
    public boolean isStop() {
        return !connecting;
    }

    void resetConnection() {
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
    }

    /** Before each attempt. */
    void resetRetry() {
        response = null;
        resetConnection();
    }

    void resetForManualRetry() {
        error = null;
    }

    /** The ready listener may change the request before it goes out. */
    void applyOptions() {
        if (httpSetting.getReadyListener() != null) {
            httpSetting.getReadyListener().onReady(httpSetting);
        }
    }

    /** Sends the params as the form field body and reads the answer. */
    void sendRequest() throws Exception {
        if (httpSetting.isPostMethod()) {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // The whole body is one form field. Example: params {"a":1} are sent as
            // body=%7B%22a%22%3A1%7D.
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(("body=" + URLEncoder.encode(httpSetting.getJsonParams().toString(),
                    HttpGroup.charset)).getBytes(HttpGroup.charset));
            out.close();
        }
        // For GET this call is what sends the request.
        statusCode = connection.getResponseCode();
        String setCookie = connection.getHeaderField("Set-Cookie");
        if (setCookie != null) {
            // sid=<token>; Path=/ — an empty value ends the session
            setCookie = setCookie.split(";")[0];
            HttpGroup.cookie = setCookie.endsWith("=") ? null : setCookie;
        }
        // 206 counts as success so resumed downloads work. Any other code becomes a type 2 error.
        if (statusCode != HttpURLConnection.HTTP_OK && statusCode != HttpURLConnection.HTTP_PARTIAL) {
            HttpError he = new HttpError();
            he.setErrorType(2);
            he.setResponseCode(statusCode);
            reportError(he);
            return;
        }
        // Clears the error of an earlier attempt, so finish reports this answer.
        error = null;
        response = new HttpResponse(httpGroup, connection, httpSetting.getExtraParams());
        response.setCode(statusCode);
        response.setContentType(connection.getContentType());
        response.setHeaders(connection.getHeaderFields());
        // getContentLength is -1 when the server sends no length.
        response.setDuration(connection.getContentLength());
        new ContentHandler(this).call();
    }

    void handleJson() throws Exception {
        response.setResponseString(IOUtil.readAsString(connection.getInputStream(), HttpGroup.charset));
        // A body that is not a JSON object throws here, and the exception propagates to the
        // caller.
        response.setJson(new JSONObjectProxy(new JSONObject(response.getResponseString())));
    }

    void handleImage() throws Exception {
        response.setData(IOUtil.readAsBytes(connection.getInputStream(), new ProgressNotifier(this)));
    }

    /** Saves the download in the file guider's file, after its first part when resuming. */
    void handleBytes() throws Exception {
        FileGuider guider = httpSetting.getFileGuider();
        File file = guider.getFile();
        // Appends on 206 and overwrites on 200, so a server that ignores the range makes the
        // download start again from scratch.
        OutputStream out = new FileOutputStream(file, statusCode == HttpURLConnection.HTTP_PARTIAL);
        try {
            // The stream is closed even if the copy fails, and the partial file stays on disk.
            IOUtil.copy(connection.getInputStream(), out, new ProgressNotifier(this));
        } finally {
            out.close();
        }
        if (guider.getMode() == 1) {
            FileService.chModFile("644", file);
        }
        response.setFile(file);
    }

    File getLocalCacheFile() {
        // The cache file is named by the URL md5, so requests with the same URL share one file.
        return new File(FileService.getInternalDirectory(FileService.CACHE_DIR, true), httpSetting.getUrlMd5());
    }

    /** Keeps the error for the listeners, who get it when the run ends without an answer. */
    void reportError(HttpError he) {
        Log.d("HttpGroup", "id:" + httpSetting.getRequestId() + "- reportError -->> " + he);
        error = he;
        // response is cleared so that finish reports this error rather than an earlier answer.
        response = null;
    }

    int getStatusCode() {
        return statusCode;
    }

    /**
     * type is not used. Every type gives the request's own closed flag.
     */
    boolean isFunctionClosed(int type) {
        return httpSetting.isClosed();
    }

    /**
     * uuid is not used. The method only logs the host.
     */
    void initHosts(String uuid) {
        Log.d("HttpGroup", "id:" + httpSetting.getRequestId() + "- host -->> " + httpSetting.getHost());
    }

    void initCountry(String uuid) {
        Log.d("HttpGroup", "id:" + httpSetting.getRequestId() + "- url -->> " + httpSetting.getUrl());
    }
}
