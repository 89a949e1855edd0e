/*
 * Holds everything about one HTTP call: the url, the JSON body or url params, flags for method,
 * retries, caching, SSL and UI, and the listener slots it reports to. setListener fills those
 * slots from whichever listener interfaces the object implements. The notify methods then forward
 * start, progress, end, error and finish events to the slots that are set and skip the empty ones.
 * normalize turns the base url into the function form. getUrlMd5 later hashes the url path, plus
 * the body for POST, and caches the first result, so url and params should be final before it is
 * first called.
 */
package com.android.app.lib.http;

import android.text.TextUtils;
import android.util.Log;

import com.android.app.lib.codec.Base64;
import com.android.app.lib.configuration.Configuration;
import com.android.app.lib.utils.CommonUtil;
import com.android.app.lib.utils.Constants;
import com.android.app.lib.utils.ExceptionReporter;
import com.android.app.lib.utils.ExceptionUtils;
import com.android.app.lib.utils.FileGuider;
import com.android.app.lib.utils.Md5Encrypt;
import com.android.app.lib.utils.NetUtils;
import com.android.app.lib.utils.URLParamMap;
import com.android.app.lib.utils.UnExcuteFunction;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequest implements RequestConfig {

    private String url;
    private JSONObject jsonParams;
    private Map urlParams;

    private ReadyListener readyListener;
    private StartListener startListener;
    private EndListener endListener;
    private ProgressListener progressListener;
    private ErrorListener errorListener;
    private FinishListener finishListener;
    /**
     * Only the exact value "post", which is also the default when the property is unset, makes the
     * request a POST; any other value gives the GET form in normalize and in getUrlMd5.
     */
    private boolean postMethod = "post".equals(Configuration.getProperty("requestMethod", "post"));

    private String tag;

    private int priority;
    private int rangeStart;

    /**
     * Counts tries; it is changed only through setAttempts and incrementAttempts.
     */
    private int attempts;

    private int maxRetries;

    private int timeout;
    private boolean lockUi = false;
    private boolean stopped;
    private boolean closed;

    private boolean verified = false;
    private boolean autoRetry = true;
    private boolean showDialog = false;

    private boolean errorHandled;

    private boolean ignoreCookie = false;
    private boolean keepAlive = false;
    private boolean sslEnabled = false;
    /**
     * Stays -1 until setTimeoutMillis is called.
     */
    private long timeoutMillis = -1;

    private boolean showProgress = true;

    /**
     * Cache for getUrlMd5; once filled it is never cleared here, even if the url or params change
     * later.
     */
    private String urlMd5 ;
    private boolean resumable = true;

    private int bufferSize;
    private FileGuider fileGuider;

    private int requestId;

    /**
     * Starts from the configured "host" property, or null when that property is absent.
     */
    private String host = Configuration.getProperty("host", null);
    /**
     * setListener changes this to 0 for a ResponseListener, and responseType to 1 for an
     * ActivityErrorHandler.
     */
    private int requestType = 1;
    private int responseType = 0;
    private int successCode = 0;
    private boolean logEnabled = false;
    private boolean reportToServer = false;
    private boolean cacheResult = false;

    private boolean cacheEnabled;

    private String functionId;

    private boolean multipart = false;
    private int chunkSize;
    private int retryDelay = 0;
    private Map extraParams;
    /**
     * Stays -1 until setLastErrorCode records a code.
     */
    private int lastErrorCode = -1;
    private long cacheAge;
    private boolean forceRefresh;
    private boolean shareImage;
    private String backupUrl;
    private String proxyUrl;

    public int getChunkSize() {
        return chunkSize;
    }

    public boolean isPostMethod() {
        return postMethod;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public boolean isLockUi() {
        return lockUi;
    }

    public boolean isSslEnabled() {
        return sslEnabled;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }


    public FileGuider getFileGuider() {
        return fileGuider;
    }

    public boolean isIgnoreCookie() {
        return ignoreCookie;
    }


    public boolean isShowProgress() {
        return showProgress;
    }

    public int getRequestId() {
        return requestId;
    }

    public String getHost() {
        return host;
    }

    public int getRequestType() {
        return requestType;
    }

    public int getResponseType() {
        return responseType;
    }

    public int getSuccessCode() {
        return successCode;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public boolean isMultipart() {
        return multipart;
    }

    public int getLastErrorCode() {
        return lastErrorCode;
    }

    public void setLastErrorCode(int lastErrorCode) {
        this.lastErrorCode = lastErrorCode;
    }

    /**
     * 1000 for a JSON answer, 500 for a download into the file guider's file.
     */
    public int getType() {
        return fileGuider == null ? 1000 : 500;
    }

    public void setIgnoreCookie(boolean ignoreCookie) {
        this.ignoreCookie = ignoreCookie;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public boolean isCacheResult() {
        return cacheResult;
    }

    public void setCacheAge(long cacheAge) {
        this.cacheAge = cacheAge;
    }

    public boolean isForceRefresh() {
        return forceRefresh;
    }

    public boolean isShareImage() {
        return shareImage;
    }

    public String getBackupUrl() {
        return backupUrl;
    }

    public String getProxyUrl() {
        return proxyUrl;
    }

    /**
     * Turns the server url into the function's: client.action?functionId=<id>&networkType=<type>,
     * with the params in the url too when the request is not a POST. Without a function id the
     * url stays as it is.
     */
    public void normalize() {
        // A url that already has "functionId=" is left alone, so a second call does not append
        // twice; url must be set before this runs whenever functionId is not empty.
        if (TextUtils.isEmpty(functionId) || url.indexOf("functionId=") != -1) {
            return;
        }
        url = url + "client.action?functionId=" + functionId + "&networkType="
                + NetUtils.getNetworkType();
        // For a GET, the JSON params go into the url as the body parameter, URL-encoded with
        // HttpGroup.charset; if encoding fails, only the stack trace is printed and the url keeps
        // no body.
        if (!postMethod) {
            try {
                url = url + "&body=" + URLEncoder.encode(getJsonParams().toString(), HttpGroup.charset);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

	public Map getExtraParams() {
		// Created on first access, so callers can put into the returned map and the change is
		// kept.
		if (extraParams == null) {
			extraParams = new HashMap();
		}
		return extraParams;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	/** The byte a resumed download asks for first. */
	public int getRangeStart() {
		return rangeStart;
	}

	public void setRangeStart(int rangeStart) {
		this.rangeStart = rangeStart;
	}

	public void notifyProgress(int complete, int total) {
		// Progress is dropped when no ProgressListener is set.
		if (progressListener != null) {
			progressListener.onProgress(complete, total);
		}
	}

	public void setTimeoutMillis(long timeoutMillis) {
		this.timeoutMillis = timeoutMillis;
	}

	public void notifyEnd(HttpResponse response) {
		// getJson returns an empty object rather than null, so a missing JSON is caught by the
		// length test.
		if (response == null || response.getJson() == null
				|| response.getJson().length() < 1) {
			new ExceptionReporter(this).reportHttpBusinessException(response);
		}
		// A null response makes this log line throw; the catch absorbs it so endListener is still
		// called.
		try {
			Log.d("HttpGroup", "id:" + getRequestId()
					+ "- response data length :"
					+ response.getJson().toString().length());
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (endListener != null) {
			endListener.onEnd(response);
		}
	}

	public void setListener(HttpListener listener) {
		// Each check stands on its own, so one object that implements several interfaces fills
		// several slots, and slots it does not implement keep their earlier listener.
		if (listener instanceof ResponseListener) {
			setRequestType(0);
		}
		if (listener instanceof ActivityErrorHandler) {
			setResponseType(1);
		}
		if (listener instanceof ErrorListener) {
			errorListener = (ErrorListener) listener;
		}
		if (listener instanceof StartListener) {
			startListener = (StartListener) listener;
		}
		if (listener instanceof ProgressListener) {
			progressListener = (ProgressListener) listener;
		}
		if (listener instanceof EndListener) {
			endListener = (EndListener) listener;
		}
		if (listener instanceof ReadyListener) {
			readyListener = (ReadyListener) listener;
		}
		if (listener instanceof FinishListener) {
			finishListener = (FinishListener) listener;
		}
	}

	public void notifyError(HttpError error) {
		if ((error.getHttpCode() - 10) != 0) {
			// the collected error details are not passed on
			try {
				final HashMap parameters = new HashMap();
				parameters.put("function", getSafeFunctionId());
				parameters.put("url", Base64.encode(getUrl().getBytes()));
				parameters.put("postData",
						Base64.encode(getJsonParams().toString().getBytes()));
				parameters.put("httpResp", error.getHttpCode() + "");
				parameters.put("errCode", error.getErrorCode() + "");
				parameters.put("verifyCode", error.getVerifyCode() + "");
				parameters.put("exception",
						ExceptionUtils.getExceptionStackTrace(error.getException()));
				parameters.put("occurTime", CommonUtil.getCurrentMicrosecond());
				parameters.put("errType", "1");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Without an ErrorListener the error is not delivered anywhere.
		if (errorListener != null) {
			errorListener.onError(error);

			if (reportToServer) {
				final UnExcuteFunction function = new UnExcuteFunction();
				function.setIfNeedNotifyUser(0);
				function.setIfNeedLodingModel(0);
				function.setCallBack("");
				function.setFunctionId(getFunctionId());
				function.setJsonParams(getJsonParams().toString());
				function.setHost(getHost());
				function.setMd5(getUrlMd5());
			}
		}
	}

	public void setFileGuider(FileGuider fileGuider) {
		this.fileGuider = fileGuider;
	}

	public void setFunctionId(String functionId) {
		this.functionId = functionId;
	}

	@Override
	public void putParam(String key, Object value) {
		// Params are created lazily; a value that JSONObject.put rejects, such as a NaN double, is
		// only logged and left out.
		if (jsonParams == null) {
			jsonParams = new JSONObject();
		}
		try {
			jsonParams.put(key, value);
		} catch (JSONException e) {

			Log.d("HttpGroup", "JSONException -->> ", e);
		}
	}

	public void addUrlParam(String key, String value) {
		// The map is created on first use with HttpGroup.charset.
		if (urlParams == null) {
			urlParams = new URLParamMap(HttpGroup.charset);
		}
		urlParams.put(key, value);
	}

	public void setExtraParams(Map extraParams) {
		this.extraParams = extraParams;
	}

	public void setJsonParams(JSONObject params) {
		// The params are copied by a round trip through their JSON text, so later edits to the
		// caller's object do not reach this request; a null argument or a failed parse keeps the
		// current params.
		if (params != null) {
			try {
				jsonParams = new JSONObject(params.toString());
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	public void setErrorHandled(boolean errorHandled) {
		this.errorHandled = errorHandled;
	}

	public void setRetryDelay(int retryDelay) {
		this.retryDelay = retryDelay;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public void setStopped(boolean stopped) {
		this.stopped = stopped;
	}

	public boolean isErrorHandled() {
		return errorHandled;
	}

	public void setAttempts(int attempts) {
		this.attempts = attempts;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setLogEnabled(boolean logEnabled) {
		this.logEnabled = logEnabled;
	}

	public boolean isStopped() {
		return stopped;
	}

	public int getRetryDelay() {
		return retryDelay;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public void setResumable(boolean resumable) {
		this.resumable = resumable;
	}

	public void setChunkSize(int chunkSize) {
		this.chunkSize = chunkSize;
	}

	public void setAutoRetry(boolean autoRetry) {
		this.autoRetry = autoRetry;
	}

	public boolean isResumable() {
		return resumable;
	}

	public void setMaxRetries(int maxRetries) {
		this.maxRetries = maxRetries;
	}

	public void setShowDialog(boolean showDialog) {
		this.showDialog = showDialog;
	}

	public boolean isVerified() {
		return verified;
	}

	public void setPostMethod(boolean postMethod) {
		this.postMethod = postMethod;
	}

	public void setBufferSize(int bufferSize) {
		this.bufferSize = bufferSize;
	}

	public boolean isAutoRetry() {
		return autoRetry;
	}

	public void setLockUi(boolean lockUi) {
		this.lockUi = lockUi;
	}

	public void setRequestId(int requestId) {
		this.requestId = requestId;
	}

	public boolean isShowDialog() {
		return showDialog;
	}

	public int getAttempts() {
		return attempts;
	}

	public void setRequestType(int requestType) {
		this.requestType = requestType;
	}

	public void setSslEnabled(boolean sslEnabled) {
		this.sslEnabled = sslEnabled;
	}

	public void incrementAttempts() {
		// One more try is counted; no upper bound is checked here.
		attempts++;
	}

	public void setResponseType(int responseType) {
		this.responseType = responseType;
	}

	public void setShowProgress(boolean showProgress) {
		this.showProgress = showProgress;
	}

	public String getFunctionId() {
		return functionId;
	}

	public void setSuccessCode(int successCode) {
		this.successCode = successCode;
	}

	public void setCacheResult(boolean cacheResult) {
		this.cacheResult = cacheResult;
	}

	public String getSafeFunctionId() {
		// A null or empty function id falls back to "picRes".
		return TextUtils.isEmpty(functionId) ? "picRes" : functionId;
	}

	public void setMultipart(boolean multipart) {
		this.multipart = multipart;
	}

    public String getSanitizedBody() {
        // Password keys are removed from the object that getJsonParams holds, so they are also
        // gone from this request's params afterwards.
        JSONObject object = getJsonParams();
        object.remove("password");
        object.remove("password1");
        object.remove("password2");
        object.remove("loginpwd");
        object.remove("pwd");
        object.remove("pwd1");
        object.remove("pwd2");

        try {
            // getJSONObject throws when "OrderStr" is absent or is not an object; the empty catch
            // makes that case a no-op.
            JSONObject jSON = object.getJSONObject("OrderStr");
            jSON.remove(Constants.payPwdKey);
            object.put("OrderStr", jSON);
        }catch(Throwable e) {
        }

        Log.d("HttpGroup", "getMtaBody () -- > " + object.toString());
        return object.toString();
    }

    public String getUrl() {
	return url;
    }

    public boolean isClosed() {
	return closed;
    }

    public String getTagOrEmpty() {
	return tag == null ? "" : tag;
    }

    public JSONObject getJsonParams() {
        // Created on first access; the live object is returned, so edits made through it change
        // the request.
        if(jsonParams == null) {
            jsonParams = new JSONObject();
        }
        return jsonParams;
    }

    public Map getUrlParams() {
	return urlParams;
    }

    public int getTimeout() {
	return timeout;
    }

    public StartListener getStartListener() {
	return startListener;
    }

    public EndListener getEndListener() {
	return endListener;
    }

    public ErrorListener getErrorListener() {
	return errorListener;
    }

    public ReadyListener getReadyListener() {
	return readyListener;
    }

    public void notifyStart() {
        if(startListener != null) {
            startListener.onStart();
        }
        Log.d("HttpGroup", "id: " + getRequestId() + " onstart 。。。");
    }

    public void notifyFinish() {
        if(finishListener != null) {
            finishListener.onFinish();
        }
    }

    public String getUrlMd5() {
        String urlPath = null;
        // The hash is computed only once; a null result is not cached, so it is tried again on the
        // next call.
        if(urlMd5 == null){
            String url = getUrl();
            if(url == null){
                return urlPath;
            }
            // index of the third "/", where the path after scheme and host begins
            int index = 0;
            for(int i=0; i<3; i++){
            	index++;
            	index = url.indexOf("/", index);
            }
            if(index == -1){
                return urlPath;
            }
        	urlPath = getUrl().substring(index);
        	// The networkType parameter is cut out, so the hash stays the same across network types.
        	int index2 = urlPath.indexOf("&networkType=");
        	// The networkType pair is cut up to the next "&", so the example becomes "/a?x&y=1";
        	// if nothing follows, the rest of the path is dropped.
        	if(index2 != -1){
        		int index3 = urlPath.indexOf("&", index2 + 1);
        		urlPath = urlPath.substring(0, index2) + (index3 != -1 ? urlPath.substring(index3) : "");
        	}
            // A POST hashes the path with the JSON body text, so two POSTs to the same url with
            // different params get different hashes.
            if(isPostMethod()){
            	urlMd5 = Md5Encrypt.md5(urlPath + getJsonParams());
            }else{
            	urlMd5 = Md5Encrypt.md5(urlPath);
            }
            Log.d("HttpGroup", "id:" + getRequestId() + " - urlPath -->> " + urlPath + " md5 -->> " + urlMd5);
        }
        return urlMd5;
    }
}
