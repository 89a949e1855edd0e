package com.android.app.lib.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.app.lib.MLibApp;
import com.android.app.lib.http.HttpGroup;

import org.json.JSONObject;

/**
 * 类说明：本地登录信息 — the session cookie, the user info of the last login, its pin, and the
 * account name and password, kept in the app's preferences so a session lasts to the next start.
 */
public class CookieStore {

    /**
     * Set by init; every get and put needs init to have run first.
     */
    private static SharedPreferences preferences;

    public static void init() {
        preferences = MLibApp.getInstance().getSharedPreferences("cookie_store", Context.MODE_PRIVATE);
    }

    private static String get(String key) {
        // A missing key reads as "", the same value the clear methods write, so unset and cleared
        // look alike.
        return preferences.getString(key, "");
    }

    private static void put(String key, String value) {
        // commit writes before returning, so the value is on disk when put ends.
        preferences.edit().putString(key, value).commit();
    }

    /** 保存会话cookie */
    public static void save(String cookie) {
        put("cookie", cookie);
    }

    public static String load() {
        return get("cookie");
    }

    /** The cookie the requests send and its stored copy; null ends the session. */
    public static void setCookies(String cookie) {
        // Requests read this static field, so every later request sends the new cookie.
        HttpGroup.cookie = cookie;
        save(cookie);
    }

    public static void clearCookies() {
        // A null put removes the key, so load answers "" afterwards.
        setCookies(null);
    }

    /** Writes the session cookie of the requests to the store, at once when now is true. */
    public static void sync(boolean now) {
        // Copies HttpGroup.cookie, which may have changed since the last save; apply writes in the
        // background, commit before returning.
        SharedPreferences.Editor editor = preferences.edit().putString("cookie", HttpGroup.cookie);
        if (now) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public static void sync() {
        sync(false);
    }

    /** 保存用户信息, and the pin in it */
    public static void saveUserInfo(String userInfo) {
        put("userInfo", userInfo);
        try {
            // userInfo must be a JSON object; otherwise the stored pin is left as it was. A JSON
            // object with no pin stores "".
            put("pin", new JSONObject(userInfo).optString("pin"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getUserInfo() {
        return get("userInfo");
    }

    public static void clearUserInfo() {
        put("userInfo", "");
    }

    public static String getPin() {
        return get("pin");
    }

    public static void clearPinCache() {
        put("pin", "");
    }

    /** The chat account and the push alias are the pin. */
    public static String getUserId() {
        return getPin();
    }

    public static String getAlias() {
        return getPin();
    }

    /** 保存账号, and its password when it is to be remembered */
    public static void saveAccount(String userName, String password, boolean remember) {
        put("userName", userName);
        // When remember is false the stored password stays as it was; it is not cleared.
        if (remember) {
            setPassword(password);
        }
    }

    public static String getUserName() {
        return get("userName");
    }

    public static String getUsername() {
        return getUserName();
    }

    public static void clearUserName() {
        put("userName", "");
    }

    public static String getPassword() {
        return get("password");
    }

    public static void setPassword(String password) {
        put("password", password);
    }

    public static void clearPassword() {
        setPassword("");
    }

    /** 清除登录信息 (user info and pin) */
    public static void clear() {
        // The account name, password and cookie are kept.
        clearUserInfo();
        clearPinCache();
    }

    /** 清除会话: the cookie and the login information */
    public static void clearSession() {
        // Drops the cookie of the requests as well as its stored copy.
        clearCookies();
        clear();
    }
}
