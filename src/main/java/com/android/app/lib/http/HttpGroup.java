package com.android.app.lib.http;

import com.android.app.lib.listener.IDestroyListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求组: the settings its requests share, and submit, which starts one request (HttpGroup2) and
 * hands it to the group's threads.
 */
public abstract class HttpGroup implements IDestroyListener {

    /** 会话cookie, sent with each request that uses cookies */
    public static String cookie;
    /** the last image url and how often it came in a row */
    public static String lastUrl;
    public static int pendingCount;
    /** image url -> request id */
    public static Map cache = new HashMap();
    /**
     * Used both to encode the POST body and to read JSON answers in HttpGroup2.
     */
    public static String charset = "UTF-8";
    /** attempts of a request, and the pause between them in ms */
    public static int attempts = 2;
    public static long attemptsTime = 1000;
    /** timeouts in ms */
    public static int connectTimeout = 15000;
    public static int connectTimeout2G = 20000;
    public static int connectTimeoutForWIFI = 10000;
    public static int readTimeout = 20000;
    public static int readTimeoutForWIFI = 15000;
    /** screen -> its requests waiting for the user's answer in one HttpDialogController */
    public static Map headers = new HashMap();

    /**
     * Static, so a value set here applies to every group.
     */
    private static String md5Key;

    final HttpConfig config;
    boolean cancelled;
    boolean closed;
    private int downloaded;
    private int total;

    /**
     * config must not be null: HttpGroup2 reads it when a request is built and when it starts.
     */
    protected HttpGroup(HttpConfig config) {
        this.config = config;
    }

    public static void setMd5Key(String key) {
        md5Key = key;
    }

    public static void clearMd5Key() {
        md5Key = null;
    }

    /**
     * Starts the request and runs it on the group's threads; the listeners set on it get the
     * answer there.
     */
    public HttpGroup2 submit(HttpRequest request) {
        HttpGroup2 task = new HttpGroup2(this, request);
        new CompletionCheckStep(task).call();
        // started unless the group was cancelled
        if (task.connecting) {
            // The subclass decides which thread runs the task.
            execute(task);
        }
        return task;
    }

    protected abstract void execute(Runnable task);

    /**
     * Synchronized because progress can arrive from several worker threads at once.
     */
    synchronized void addDownloaded(int count) {
        downloaded += count;
    }

    synchronized void addTotal(int count) {
        total += count;
    }
}
