/*
 * Runs logins against the local server started by AppTestSupport. login hashes the password with
 * MD5 into 32 hex digits and waits for the callback's verdict. call sends a request and waits
 * until its status leaves 0. The first test logs in and makes a session call. It then clears the
 * in-memory cookie and login state and re-runs MApp.onCreate, checks that the session returns from
 * storage, and finally logs out. The second test checks a wrong password.
 */
package com.android.app.lib.login;

import static com.teltenex.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.app.lib.http.HttpGroup;
import com.android.app.lib.http.HttpResponse;
import com.android.app.lib.utils.Constants;
import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.AppTestSupport;
import com.teltenex.MApp;
import com.teltenex.app.net.BaseJsonRequest;

import java.math.BigInteger;
import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Login through LoginManager: the session lives in CookieStore, comes back at the next start, and logout ends it. */
@RunWith(RobolectricTestRunner.class)
public class LoginManagerTest {

    /** A call that needs the session; it answers errorCode 401 without one. */
    static class SessionCall extends BaseJsonRequest {
        /**
         * volatile so that a write made in handleResponse on another thread is visible to the test
         * thread reading it.
         */
        volatile JSONObjectProxy json;

        public void handleResponse(JSONObjectProxy json) {
            this.json = json;
        }
    }

    private static JSONObjectProxy call(String functionId) {
        final SessionCall call = new SessionCall();
        call.request(functionId, null);
        // After status leaves 0, the call returns whatever handleResponse stored, which may still
        // be null.
        waitFor(() -> call.status != 0);
        return call.json;
    }

    private static String login(String pin, String password) throws Exception {
        final String[] result = new String[1];
        // %032x keeps leading zeros, so the hash is always 32 characters; a digest starting with
        // byte 0x0a gives "0a…", not "a…".
        String pwd = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(password.getBytes("UTF-8"))));
        LoginManager.loginSimple(MApp.getInstance2(), pin, pwd, false, true, new LoginCallback() {
            public void onLoginSuccess(String userName) {
                result[0] = "ok " + userName;
            }

            public void onLoginFailed(int type, String error) {
                result[0] = "failed " + type + " " + error;
            }
        });
        waitFor(() -> result[0] != null);
        return result[0];
    }

    @Test
    public void loginKeptAcrossStartAndLogoutEndsIt() throws Exception {
        AppTestSupport.startServer();
        assertEquals("ok 13800000001", login("13800000001", "123456"));
        assertTrue(LoginManager.isLoggedIn());
        // A call that needs the session answering normally shows the login cookie was sent.
        assertEquals(120, call("getUserExpInfo").optInt("experience_num"));

        // the next start: a new process keeps only what the app stored
        HttpGroup.cookie = null;
        LoginManager.setLoginState(Constants.LOG_OFF);
        // Re-running onCreate is what reads the stored session back into memory.
        MApp.getInstance2().onCreate();
        assertTrue(LoginManager.isLoggedIn());
        assertEquals("13800000001", LoginManager.getPin());
        assertEquals(120, call("getUserExpInfo").optInt("experience_num"));

        LoginManager.logout(true);
        assertFalse(LoginManager.isLoggedIn());
        // Logout empties the stored cookie as well, so no later start could restore the session.
        assertEquals("", CookieStore.load());
        assertEquals("401", call("getUserExpInfo").optString("errorCode"));
    }

    @Test
    public void wrongPasswordFailsWithTheServersMessage() throws Exception {
        AppTestSupport.startServer();
        // Expects failure type 2 with the server's message passed through unchanged.
        assertEquals("failed 2 账号或密码错误", login("13800000001", "654321"));
        assertFalse(LoginManager.isLoggedIn());
        // A failed login leaves no pin stored.
        assertEquals("", CookieStore.getPin());
    }
}
