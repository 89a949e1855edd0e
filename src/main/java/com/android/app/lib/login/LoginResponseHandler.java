/*
 * Turns the HTTP result of a login request into callback calls, login state and a broadcast.
 * sendLoginRequest builds one handler per request and stores the credentials in it, so onError can
 * resend once through loginWithFlag with re-login turned off. Failures go through notifyError,
 * which informs the callback and also reports to the ExceptionReporter attached to the same
 * request. On success the handler updates LoginManager, stores a login preference and broadcasts
 * action.user.login.succeed before calling notifySuccess.
 */
package com.android.app.lib.login;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.android.app.lib.MLibApp;
import com.android.app.lib.http.FullListener;
import com.android.app.lib.http.HttpError;
import com.android.app.lib.http.HttpResponse;
import com.android.app.lib.listener.IMyActivity;
import com.android.app.lib.utils.Constants;
import com.android.app.lib.utils.ExceptionReporter;
import com.android.app.lib.utils.JSONObjectProxy;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 类说明：登录操作
 * Login response handler
 *
 */
class LoginResponseHandler implements FullListener {

    private final LoginCallback callback;
    private final ExceptionReporter reporter;
    private final String pin;
    private final IMyActivity activity;
    /**
     * Also decides whether a network error triggers one silent resend.
     */
    private final boolean canToastReLogin;
    private final String pwd;
    private final JSONArray dchdArray;
    private final boolean isMobileOnly;
    private final boolean autoLogin;

    LoginResponseHandler(LoginCallback callback, ExceptionReporter reporter,
                         String pin, IMyActivity activity,
                         boolean canToastReLogin, String pwd, JSONArray dchdArray,
                         boolean isMobileOnly, boolean autoLogin) {
        this.callback = callback;
        this.reporter = reporter;
        this.pin = pin;
        this.activity = activity;
        this.canToastReLogin = canToastReLogin;
        this.pwd = pwd;
        this.dchdArray = dchdArray;
        this.isMobileOnly = isMobileOnly;
        this.autoLogin = autoLogin;
    }

    private void notifyError(int errorId, int errorType, String errorMsg,
                             JSONObjectProxy proxy) {
        if (callback != null) {
            // Proxy callbacks receive the failure type and the raw response instead of the
            // message. errorId is used only for reporting.
            if (callback instanceof ProxyLoginCallback) {
                ((ProxyLoginCallback) callback).onLoginFailedDetail(errorType,
                        proxy);
            } else {
                callback.onLoginFailed(errorType, errorMsg);
            }
        }

        // The failure is reported even when no callback is set.
        reporter.reportLoginException(errorId, errorType, errorMsg, proxy);
    }

    private void notifySuccess(String pin) {
        if (callback != null) {
            callback.onLoginSuccess(pin);
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(int progress, int total) {

    }

    @Override
    public void onEnd(HttpResponse httpResponse) {

        try {
            JSONObjectProxy proxy = httpResponse.getJson();

            // A missing or empty body is failure type 2, with no message and no response.
            if (null == proxy || TextUtils.isEmpty(proxy.toString())) {
                Log.d(LoginManager.logTag, " onLoginError!   1 --> ");
                notifyError(0, 2, null, null);
                return;
            }

            String tip = proxy.optString("errorMsg");
            if (!TextUtils.isEmpty(tip)) {
                // A server error message clears the saved profile and the pin cache but keeps the
                // cookies, then reports type 2 with that message.
                LoginManager.clearLocalData(false, true, true);
                Log.d(LoginManager.logTag, " onLoginError!   --> tip " + tip);
                notifyError(0, 2, tip,
                        proxy);

            } else {
                String userName;
                try {
                    // If reading pin throws, oldpin is used instead.
                    userName = proxy.getStringOrNull("pin");
                } catch (Exception e) {
                    userName = proxy.getStringOrNull("oldpin");
                }

                Constants.hasLogIn = true;

                // The state flips to LOG_IN before the profile is set.
                LoginManager.setLoginState(Constants.LOG_IN);

                JSONObject userInfo = new JSONObject();
                if (!TextUtils.isEmpty(pin)) {
                    userInfo.put("pin", pin);
                }

                userInfo.put("pin", userName);
                String cert = proxy.getStringOrNull("cat");
                userInfo.put("cert", cert);
                // The whole response object is stored and persisted as the profile, so getPin
                // later reads its pin field.
                LoginManager.setUserInfo(proxy);

                // 存储登陆状态
                activity.putBooleanToPreference("login", true);

                MLibApp.getInstance().sendBroadcast(new Intent("action.user.login.succeed"));
                Log.d(LoginManager.logTag, " onLoginSuccess!   --> pin " + userName);
                // The callback receives the name read from the response, not the pin that was
                // sent.
                notifySuccess(userName);
            }
        } catch (Exception e) {
            // Any exception in this method, including one thrown by the callback, is only logged,
            // and the caller is not notified.
            Log.d(LoginManager.logTag, "error message:" + e.getMessage());
        }
    }

    @Override
    public void onError(HttpError error) {

        Log.d(LoginManager.logTag , "Login error-->> " + error);

        //登录失败是否静默登录一次=》false
        if (canToastReLogin) {
            // Passing false for canReLogin makes the resent request's handler report its error
            // instead of retrying, so at most one resend happens.
            LoginManager.loginWithFlag(activity,pin,pwd,dchdArray,
                    isMobileOnly ,autoLogin ,callback , false);
        } else {
            // Error codes 0 and 1 map to failure type 1, and any other code maps to type 3. For
            // example, code 5 yields type 3, with the code passed on as errorId.
            if (error.getErrorCode() != 0
                    && error.getErrorCode() != 1) {
                notifyError(error.getErrorCode() , 3 ,
                        null , null);
            } else {
                notifyError(error.getErrorCode() , 1 , null , null);
            }


        }

    }
}
