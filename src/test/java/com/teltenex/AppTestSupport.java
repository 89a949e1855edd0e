package com.teltenex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.app.lib.configuration.Configuration;

import java.util.function.BooleanSupplier;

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

    /** Runs the main looper's tasks until the condition holds; fails after 10 seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
