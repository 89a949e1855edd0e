package com.teltenex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.app.lib.configuration.Configuration;
import com.android.app.lib.http.PooledHttpGroup;
import com.android.app.lib.login.LoginCallback;
import com.android.app.lib.login.LoginManager;

import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;

import shopserver.ShopServer;

/**
 * Test support: the shop server stand-in on a free port of 127.0.0.1 with the app's setting
 * pointing at it, and waiting for what the app's threads do.
 */
public class AppTestSupport {

    private static ShopServer server;

    /** A shop server with a fresh store, in place of the last one; the app's requests go to it. */
    public static synchronized ShopServer startServer() {
        if (server != null) {
            server.stop();
        }
        server = ShopServer.start(0);
        Configuration.setProperty("host", "127.0.0.1:" + server.getPort());
        return server;
    }

    /**
     * Runs the main looper's tasks until the condition holds; fails after 10 seconds. The looper
     * runs while no request thread is busy, so each answer is handled once its request is done.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            if (requestThreadsBusy()) {
                sleep(5);
                continue;
            }
            shadowOf(Looper.getMainLooper()).idle();
            sleep(10);
        }
        while (requestThreadsBusy() && System.currentTimeMillis() < end) {
            sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean requestThreadsBusy() {
        try {
            Field pool = PooledHttpGroup.class.getDeclaredField("pool");
            pool.setAccessible(true);
            return ((ThreadPoolExecutor) pool.get(null)).getActiveCount() > 0;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in through LoginManager with the password's hash and waits until it succeeds. */
    public static void logIn(String pin, String passwordHash) {
        final boolean[] done = {false};
        LoginManager.loginSimple(MApp.getInstance2(), pin, passwordHash, false, false, new LoginCallback() {
            public void onLoginSuccess(String userName) {
                done[0] = true;
            }

            public void onLoginFailed(int result, String error) {
                fail(error);
            }
        });
        waitFor(() -> done[0] && LoginManager.isLoggedIn());
    }
}
