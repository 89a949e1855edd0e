/*
 * Holds process-wide login state in static fields and sends the login request. sendLoginRequest
 * builds the JSON body and submits an HttpRequest through the activity's async pool, with a
 * LoginResponseHandler as its listener. On success that handler calls setLoginState and
 * setUserInfo. setUserInfo persists the profile through CookieStore, and restoreLogin reads it
 * back to rebuild the state. The getters read userInfo only while loginState is not LOG_OFF, so
 * logout hides the profile without clearing it.
 */
package com.android.app.lib.login;

import android.text.TextUtils;
import android.util.Log;

import com.android.app.lib.http.HttpGroup;
import com.android.app.lib.http.HttpRequest;
import com.android.app.lib.listener.IMyActivity;
import com.android.app.lib.utils.CommonUtil;
import com.android.app.lib.utils.Constants;
import com.android.app.lib.utils.ExceptionReporter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类说明：登录管理器
 */
public abstract class LoginManager {
    //登陆状态
    private static int loginState = 0;
    //用户信息
    private static JSONObject userInfo;
    //用户正在推出
    private static boolean loggingOut = false;
    static final String logTag = LoginManager.class.getSimpleName();
    //是否自动登陆
    public static  boolean autoLogin = true;

    /**
     * 设置登陆状态
     */
    public static void setLoginState(int isMobileOnly) {
        // The value is stored as given, and isLoggedIn treats only 1 as logged in. Setting any
        // state also clears the logging-out flag.
        loginState = isMobileOnly;
        setLoggingOut(false);
    }

    /**
     * 登陆用户
     */
    public static void loginWithoutAuto(IMyActivity activity, String pin, String pwd,
                                        JSONArray secArray, boolean isMobileOnly, boolean autoLogin,
                                        LoginCallback callback) {
        // Only the static field is forced to false. The autoLogin argument, not this field, is
        // what gets forwarded and decides the request type. Login type 1 and an empty token are
        // sent.
        LoginManager.autoLogin = false;
        sendLoginRequest(activity, pin , pwd , secArray , isMobileOnly , autoLogin , callback ,
                false, 1, "");
    }

    /**
     * 登陆用户
     */
    public static void loginWithFlag(IMyActivity activity, String pin, String pwd,
                                     JSONArray secArray, boolean isMobileOnly, boolean autoLogin,
                                     LoginCallback callback,boolean canReLogin) {
        // Uses the same request path with login type 2. canReLogin both shows the request dialog
        // and lets the handler resend once on a network error.
        sendLoginRequest(activity, pin, pwd, secArray, isMobileOnly, autoLogin, callback, canReLogin, 2, "");
    }

    /**
     * 发出登陆请求
     */
    public static void sendLoginRequest(IMyActivity activity, String pin, String pwd,
                                         JSONArray secArray, boolean isMobileOnly, boolean autoLogin,
                                         LoginCallback callback, boolean canReLogin,
                                         int logintype, String token) {

        // Returns silently on a null activity or an empty pin or password, so the callback is
        // never called in that case.
        if (activity == null || TextUtils.isEmpty(pin) || TextUtils.isEmpty(pwd)) {
            return;
        }

        Log.d(logTag, " loginRequest() send login request --> userName " + pin);
        JSONObject jo = new JSONObject();
        try {
            jo.put("passwd", pwd);
            jo.put("pin", pin);
            // The login type is sent as a string; for example, 2 becomes "2".
            jo.put("logintype", "" + logintype);
            jo.put("token", token);

            if (secArray != null) {
                // sec_comp is added only when an array is given, and loginSimple always passes
                // null.
                jo.put("sec_comp", secArray);
            }
        } catch (JSONException e) {
            // If building the body fails, the request is dropped after logging, again without
            // calling the callback.
            Log.v(logTag, e.getMessage());
            Log.d(logTag, " loginRequest() send login request --> userName " + pin);
            return;
        }

        // 上报数据
        ExceptionReporter reporter = new ExceptionReporter();
        HttpRequest request = new HttpRequest();
        reporter.attachHttpSetting(request);

        request.setFunctionId("login");
        request.setJsonParams(jo);

        request.setLogEnabled(true);
        request.setShowDialog(canReLogin);
        // Only one attempt is made here. Any retry comes from the handler's onError, not from the
        // HTTP layer.
        request.setAttempts(1);
        request.setListener(new LoginResponseHandler(callback, reporter, pin, activity, canReLogin,
                pwd, secArray, isMobileOnly, autoLogin));
        // The UI is locked only for mobile-only logins that cannot re-login. For example,
        // isMobileOnly true with canReLogin false locks it, while canReLogin true leaves it free.
        request.setLockUi(isMobileOnly && !canReLogin);
        request.setRetryDelay(1);
        if (!autoLogin) {
            // The request type is set to 0 only when auto login is off; otherwise it keeps its
            // default.
            request.setRequestType(0);
        }
        activity.getHttpGroupaAsynPool().submit(request);
    }


    public static void loginSimple(IMyActivity activity, String pin, String pwd,
                        boolean isMobileOnly, boolean autoLogin, LoginCallback callback) {
        loginWithoutAuto(activity, pin, pwd, null, isMobileOnly, autoLogin, callback);
    }

    public static void setUserInfo(JSONObject userInfo) {

        LoginManager.userInfo = userInfo;
        // A null profile clears the field but leaves the persisted copy in CookieStore as it was.
        if (null != userInfo) {
            CookieStore.saveUserInfo(userInfo.toString());
        }
    }

    /**
     * 注销登陆
     */
    public static void logout(boolean clearCookies) {
        setLoggingOut(false);
        loginState = Constants.LOG_OFF;
        if (clearCookies) {
            // Only the cookies are nulled here. userInfo stays in memory, but the getters hide it
            // once the state is LOG_OFF.
            CookieStore.setCookies(null);
        }
    }

    public static void clearLocalData(boolean clearCookies, boolean clearUserInfo, boolean clearPinCache) {
        if (clearCookies) {
            CookieStore.clearCookies();
        }
        if (clearUserInfo) {
            CookieStore.clearUserInfo();
        }

        if (clearPinCache) {
            CookieStore.clearPinCache();
        }
    }

    /**
     * @return 是否为登陆状态
     */
    public static boolean isLoggedIn() {
        // An unset state of 0, and any value other than 1, both count as logged out.
        if (loginState == 0) {
            return false;
        }

        return loginState == 1;
    }

    /**
     * @return 返回pin
     */
    public static String getPin() {
        if (LoginManager.loginState == Constants.LOG_OFF) {
            return "";
        }
        String pin = "";
        // A null userInfo or a missing pin key throws, and the exception is swallowed, so the
        // result falls back to an empty string.
        try {
            pin = userInfo.getString("pin");
        } catch (Exception e) {
        }
        return pin;
    }
    public static void setLoggingOut(boolean loggingOut) {
        LoginManager.loggingOut = loggingOut;
    }

    /**
     * 返回用户学校id
     */
    public static int getSchoolId() {

        int schoolId = -1;
        if (loginState != Constants.LOG_OFF) {
            try {
                // optInt yields 0 when the key is absent or not numeric. So -1 means logged off or
                // no profile, while 0 means the profile has no usable school id.
                schoolId = userInfo.optInt("schoolId");
            } catch (Exception e) {
            }
        }
        return schoolId;
    }

    /**
     * @return 返回用户账号
     */
    public static String getAccountPin() {
        return getPin();
    }

    /**
     * @return 返回账号名称
     */
    public static String getNickname() {
        if (loginState == Constants.LOG_OFF) {
            return "";
        }
        String nickname = "";
        try {
            // Same fallback as getPin: an empty string when the profile or the key is missing.
            nickname = userInfo.getString("nickname");
        } catch (Exception e) {
        }
        return nickname;
    }
    /**
     * @return 返回头像Url
     */
    public static String getAvatarUrl() {
        if (loginState == Constants.LOG_OFF) {
            return "";
        }
        String coverUrl = "";
        try {
            coverUrl = userInfo.getString("avatarUrl");
        } catch (Exception e) {
        }
        return coverUrl;
    }

    /**
     * 返回用户信息
     */
    public static JSONObject getUserInfo() {
        return userInfo;
    }

    /**
     * 清除登陆信息
     */
    public static void clearLogin() {
        // 退出时清空登陆信息
        logout(true);//退出登陆
        // Removes the "login" preference key after logout(true) has reset the state and nulled the
        // cookies.
        CommonUtil.getJdSharedPreferences().edit().remove("login").commit();

        Constants.clearOrderInfo();
    }

    public static void restoreLogin() {

        try {
            String pin = CookieStore.getPin();
            String userDataString = CookieStore.getUserInfo();
            // Both the pin and the saved profile must be present; otherwise the state is left as
            // it was.
            if (TextUtils.isEmpty(pin) || TextUtils.isEmpty(userDataString)) {
                return;
            }

            JSONObject userData = new JSONObject(userDataString);
            // The profile is set before the state flips to LOG_IN, so the getters already have
            // data once it does. setUserInfo also writes the same string back to CookieStore.
            LoginManager.setUserInfo(userData);

            HttpGroup.setMd5Key(pin);
            LoginManager.setLoginState(Constants.LOG_IN);
        } catch (Exception e) {
            // A JSON parse failure stops before any state changes, and the error is only printed.
            e.printStackTrace();
        }
    }
}
