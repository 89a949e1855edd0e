package com.android.app.lib.http;

/**
 * Why a request failed: type 1 is an exception (no connection, unreadable answer), type 2 an
 * HTTP answer other than 200 with its response code.
 */
public class HttpError {

    private int errorType;
    private int responseCode;
    private Throwable exception;

    /**
     * errorType stays 0 until setErrorType is called. sendRequest sets it to 2.
     */
    public HttpError() {
    }

    public HttpError(Throwable exception) {
        this.exception = exception;
        this.errorType = 1;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    /** The error type, 1 or 2. */
    public int getErrorCode() {
        return errorType;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getHttpCode() {
        return responseCode;
    }

    /** No verify code comes with these errors. */
    public String getVerifyCode() {
        return "";
    }

    public Throwable getException() {
        return exception;
    }

    public String getErrorMessage() {
        // String.valueOf turns a null message into "null" rather than throwing.
        return exception != null ? String.valueOf(exception.getMessage()) : "HTTP " + responseCode;
    }

    @Override
    public String toString() {
        return "HttpError type:" + errorType + " httpCode:" + responseCode + " exception:" + exception;
    }
}
