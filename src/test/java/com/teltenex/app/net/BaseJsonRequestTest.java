/*
 * Checks that a SchoolListRequest's outcome reaches both the request and its listener in three
 * cases: a normal answer, a function name the server does not know, and a host with nothing
 * listening. Each test starts the server, sends the request with a recording Listener and polls
 * until onEnd or onError has stored something.
 */
package com.teltenex.app.net;

import static com.teltenex.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.android.app.lib.configuration.Configuration;
import com.android.app.lib.http.HttpError;
import com.android.app.lib.http.HttpResponse;
import com.android.app.lib.http.RequestConfig;
import com.android.app.lib.http.ResultListener;
import com.teltenex.AppTestSupport;

import java.io.IOException;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

/** A request through BaseJsonRequest: its answer or its error reaches the request and its listener. */
@RunWith(RobolectricTestRunner.class)
public class BaseJsonRequestTest {

    /**
     * Records what the callbacks deliver; the fields are volatile so values written by the
     * callback's thread are seen by the test thread polling in waitFor.
     */
    static class Listener implements ResultListener {
        volatile HttpResponse response;
        volatile HttpError error;
        volatile Thread endThread;

        public void onEnd(HttpResponse response) {
            this.response = response;
            // The thread is kept so the test can check that onEnd ran on the main looper's thread.
            this.endThread = Thread.currentThread();
        }

        public void onError(HttpError error) {
            this.error = error;
        }

        public void onReady(RequestConfig config) {
        }
    }

    @Test
    public void answerReachesHandleResponseAndOnEnd() throws Exception {
        ShopServer server = AppTestSupport.startServer();
        SchoolListRequest request = new SchoolListRequest();
        final Listener listener = new Listener();
        request.setCallback(listener).request("getSchoolList", new JSONObject());
        // Polls until either callback fired, since the request finishes asynchronously.
        waitFor(() -> listener.response != null || listener.error != null);

        assertNull(listener.error);
        assertEquals("0", listener.response.getJson().optString("code"));
        // The request's parsed school items must match the store's schools list one for one in
        // count.
        assertEquals(server.getStore().list("schools").length(), request.getSchoolItems().size());
        assertTrue(request.isSuccess());
        // handled where the screens draw the lists that the answers fill
        assertEquals(Looper.getMainLooper().getThread(), listener.endThread);
    }

    @Test
    public void unknownFunctionReachesOnErrorWithItsHttpCode() {
        AppTestSupport.startServer();
        SchoolListRequest request = new SchoolListRequest();
        final Listener listener = new Listener();
        // Passing null parameters is accepted; only the function name decides the 404.
        request.setCallback(listener).request("noSuchFunction", null);
        waitFor(() -> listener.response != null || listener.error != null);

        assertNull(listener.response);
        assertEquals(404, listener.error.getHttpCode());
        // A failed request leaves the request's status at -1 besides reaching onError.
        assertEquals(-1, request.status);
    }

    @Test
    public void unreachableServerReachesOnErrorWithTheException() {
        AppTestSupport.startServer();
        // Points requests at a loopback port with nothing listening, so the connection itself
        // fails.
        Configuration.setProperty("host", "127.0.0.1:1");
        SchoolListRequest request = new SchoolListRequest();
        final Listener listener = new Listener();
        request.setCallback(listener).request("getSchoolList", null);
        waitFor(() -> listener.response != null || listener.error != null);

        assertNull(listener.response);
        // A transport failure arrives with error code 1 and the underlying IOException rather than
        // an HTTP code.
        assertEquals(1, listener.error.getErrorCode());
        assertTrue(listener.error.getException() instanceof IOException);
    }
}
