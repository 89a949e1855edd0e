/*
 * Carries the result of one request: status code, headers, timing, and the body as raw bytes, a
 * string, a file, a stream or parsed JSON, plus an extras map. The fields are filled through
 * setters, and callers read them back later. getData hands the bytes over once.
 */
package com.android.app.lib.http;

import com.android.app.lib.utils.JSONObjectProxy;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HttpResponse {
    final HttpGroup  group;
    private byte[]    data;
    private String    contentType;
    private String    md5;
    private String    responseString;
    private File      file;
    private InputStream stream;
    private int       code;
    private JSONObjectProxy json;
    private Map        headers;
    private long      duration;
    private HttpURLConnection connection;
    private SoftReference softCache;
    private Map extras;
    
    public HttpResponse(HttpGroup group, HttpURLConnection connection, Map extras){
    	this.group = group;
        this.connection = connection;
        this.extras = extras;
    }

    public HttpResponse(HttpGroup group, Map extras){
    	this.group = group;
        this.extras = extras;
    }

    private void releaseToSoftCache() {
        // The strong reference is dropped, so the bytes stay reachable only through the soft
        // reference until the collector reclaims them.
        softCache = new SoftReference(data);
        data = null;
    }

    public void disconnect(){
        // Safe to call more than once; the connection reference is cleared after the first call.
        if(connection != null){
            connection.disconnect();
        }
        connection = null;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setJson(JSONObjectProxy json) {
        this.json = json;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setStream(InputStream stream){
        this.stream = stream;
    }
    public void setResponseString(String responseString) {
        this.responseString = responseString;
    }


    public void setHeaders(Map headers) {
        this.headers = headers;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public InputStream getStream(){
        return stream;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public JSONObjectProxy getJson() {
        // A fresh empty JSON proxy is returned each time none is set, so callers never receive
        // null.
        if(json==null){
            return new JSONObjectProxy(new JSONObject());
        }
        return json;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getResponseString() {
        return responseString;
    }

    public int getCode() {
        return code;
    }

    public long getDuration() {
        return duration;
    }

    public byte[] getData() {
        // The bytes are returned and then released, so a second call returns null.
        byte[] data = this.data;
        releaseToSoftCache();
        return data;
    }

    public File getFile() {
        return file;
    }

    public Map getExtras() {
        // Created on first access when the constructor got null.
        if(extras == null){
            extras = new HashMap();
        }
        return extras;
    }
}
