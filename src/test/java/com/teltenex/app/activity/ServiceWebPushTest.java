/*
 * Checks the screens the app opens from outside its forms under Robolectric: the service chat,
 * banner web pages, push notices, the app update with a resumed download, QR scanning and the
 * crash screen. Each test triggers the app's own entry point, reads the intent it started or the
 * service it asked for, and builds that screen or service from it. Robolectric does not run
 * started services, so each update download is run by hand with buildService. The update test also
 * runs a local HTTP server that drops the connection partway, to check that the download resumes.
 */
package com.teltenex.app.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.android.app.lib.utils.CommonUtil;
import com.android.app.lib.utils.MyUncaughtExceptionHandler;
import com.teltenex.AppTestSupport;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpServer;
import com.teltenex.app.R;
import com.teltenex.app.easemob.ChatActivity;
import com.teltenex.app.scan.CaptureActivity;
import com.teltenex.app.service.JpushReceiver;
import com.teltenex.app.service.UpdateService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/** Service chat, web pages, push, update, scan and the crash screen, from where the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class ServiceWebPushTest {
    /**
     * Started activities and services are read from this application's queue.
     */
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Shares StartTest's per-test preparation.
        new StartTest().setUp();
    }

    @Test
    public void serviceTabOpensAChatWithTheServiceAccount() throws Exception {
        StartTest.login();
        Robolectric.buildActivity(MainActivity.class).setup();
        HomeServiceActivity service = (HomeServiceActivity) MainActivity.tabPages.get(1);
        // A raw down and up at (5,5) with the same timestamp reach the icon's touch handling,
        // which a performClick would skip.
        long t = SystemClock.uptimeMillis();
        service.serviceIcon2.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        service.serviceIcon2.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 5, 0));
        Intent[] chat = new Intent[1];
        // Each poll takes one queued start and keeps it only if it is the chat, so starts for
        // other screens are passed over.
        AppTestSupport.waitFor(() -> (chat[0] = shadowOf(app).getNextStartedActivity()) != null
                && chat[0].getComponent().getClassName().equals(ChatActivity.class.getName()));

        ChatActivity screen = Robolectric.buildActivity(ChatActivity.class, chat[0]).setup().get();
        ((EditText) screen.findViewById(R.id.chat_input)).setText("请问几点送货");
        screen.findViewById(R.id.chat_send).performClick();
        ListView lines = screen.findViewById(R.id.chat_list);
        // The sent text is the chat list's only line.
        assertEquals(1, lines.getAdapter().getCount());
        assertTrue(lines.getAdapter().getItem(0).toString().endsWith("请问几点送货"));
    }

    @Test
    public void bannerOpensItsWebPage() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        HomeActivity home = (HomeActivity) MainActivity.tabPages.get(0);
        // Waits for the home page data to load; the banner list is read only after that.
        AppTestSupport.waitFor(() -> home.recommendList.size() == 1);
        // Drops the starts queued while MainActivity and its tabs were built, so the next one is
        // the banner's.
        shadowOf(app).clearNextStartedActivities();
        ((android.view.View) home.bannerUrls.get(1)).performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals("开学季满减", ((TextView) web.findViewById(R.id.title)).getText().toString());
        // The WebView is the second child of the page's layout.
        WebView view = (WebView) ((android.view.ViewGroup) web.findViewById(R.id.app_webview_layout)).getChildAt(1);
        assertEquals("http://www.campus.test/act/1.html", shadowOf(view).getLastLoadedUrl());
        // back from a page the user went on to steps back in the page and keeps the screen open
        shadowOf(view).pushEntryToHistory("http://www.campus.test/act/1.html");
        shadowOf(view).pushEntryToHistory("http://www.campus.test/act/2.html");
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("http://www.campus.test/act/1.html", view.getUrl());
        assertFalse(web.isFinishing());
    }

    @Test
    public void pushMessagesNotifyAndOpenTheirScreen() {
        Intent message = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_TITLE, "新订单").putExtra(JPushInterface.EXTRA_MESSAGE, "已发货");
        new JpushReceiver().onReceive(app, message);
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        // The notice plays the app's bundled push sound, named by resource id.
        assertEquals("android.resource://com.teltenex.app/" + R.raw.push_sound, shown.get(0).sound.toString());

        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"key\":\"getOrderFormList\"}");
        new JpushReceiver().onReceive(app, opened);
        Intent orders = shadowOf(app).getNextStartedActivity();
        assertEquals(MyOrderFormActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals("getOrderFormList", orders.getStringExtra("JpushKey"));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void updateIsFoundDownloadedResumedAfterACutAndOffersInstall() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.menu_version).performClick();
        Intent[] download = new Intent[1];
        // The version check asks the server for updates and then starts UpdateService, whose
        // intent holds the APK URL.
        AppTestSupport.waitFor(() -> (download[0] = shadowOf(app).getNextStartedService()) != null);
        assertEquals(UpdateService.class.getName(), download[0].getComponent().getClassName());

        byte[] served;
        // Downloads the whole APK once to have the bytes to compare against.
        try (InputStream in = new URL(download[0].getStringExtra("app_url")).openStream()) {
            served = in.readAllBytes();
        }
        // Port 0 lets the system pick a free port, read back below for the URL.
        HttpServer cutter = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        cutter.createContext("/", ex -> { // the connection drops after 1000 bytes
            // A length of 0 sends the body chunked with no length given, so the app learns of the
            // cut only when the connection drops.
            ex.sendResponseHeaders(200, 0);
            ex.getResponseBody().write(served, 0, 1000);
            ex.getResponseBody().flush();
            throw new IOException("cut");
        });
        cutter.start();
        try {
            download[0].putExtra("app_url", "http://127.0.0.1:" + cutter.getAddress().getPort() + "/cut.apk");
            // Started services do not run by themselves here, so the service is created and given
            // its start command by hand.
            Robolectric.buildService(UpdateService.class, download[0]).create().startCommand(0, 1);
            AppTestSupport.waitFor(() -> CommonUtil.getBooleanFromPreference("jd_app_update_failed", false));
        } finally {
            // Stopped in finally so a failed wait still frees the port.
            cutter.stop(0);
        }
        // The 1000 bytes received before the cut are saved as the point to resume from.
        assertEquals(1000, CommonUtil.getIntFromPreference("jd_app_breakpoint_transmission", 0));

        // Waits past 500 ms after the first click, the window in which repeat taps are dropped.
        Thread.sleep(510);
        setting.findViewById(R.id.menu_version).performClick(); // 检查更新 again resumes from there
        AppTestSupport.waitFor(() -> (download[0] = shadowOf(app).getNextStartedService()) != null);
        // This run uses the real APK URL again from the new intent and carries on from byte 1000.
        Robolectric.buildService(UpdateService.class, download[0]).create().startCommand(0, 1);
        Intent[] prompt = new Intent[1];
        AppTestSupport.waitFor(() -> (prompt[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(InstallApkActivity.class.getName(), prompt[0].getComponent().getClassName());

        InstallApkActivity install = Robolectric.buildActivity(InstallApkActivity.class, prompt[0]).setup().get();
        assertTrue(((TextView) install.findViewById(R.id.install_app_description)).getText().toString().contains("钱包充值"));
        install.findViewById(R.id.install_app_dialog_ok).performClick();
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertTrue(installer.getData().getPath().endsWith("yxt_app_2.1.0.apk"));
        // The installed file must match the full download byte for byte, so the resumed part
        // joined the first 1000 bytes correctly.
        assertArrayEquals(served, Files.readAllBytes(Paths.get(installer.getData().getPath())));
    }

    @Test
    public void scanningAQrCodeOpensItsPage() throws Exception {
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        // Reads the camera the screen opened through reflection, to feed it preview frames.
        Camera camera = ReflectionHelpers.getField(capture, "camera");
        // A blank frame first shows that a frame without a code is passed over.
        shadowOf(camera).invokePreviewCallback(frame(camera, null));
        shadowOf(camera).invokePreviewCallback(frame(camera, "SHOP-12"));
        assertEquals("SHOP-12", ((TextView) capture.findViewById(R.id.capture_text)).getText().toString());
        // Text that is not a URL is only shown on the screen and opens nothing.
        assertNull(shadowOf(app).getNextStartedActivity());

        capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        camera = ReflectionHelpers.getField(capture, "camera");
        shadowOf(camera).invokePreviewCallback(frame(camera, "http://www.campus.test/act/1.html"));
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://www.campus.test/act/1.html", page.getStringExtra("url"));
        // A scanned URL opens it in the web screen and closes the scanner.
        assertTrue(capture.isFinishing());
    }

    /** A preview frame (NV21) showing the QR code of the text in its corner, or nothing. */
    static byte[] frame(Camera camera, String text) throws Exception {
        // The frame is built to the camera's own preview size, so the decoder reads it as a real
        // preview.
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix code = text == null ? new BitMatrix(1)
                : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.height / 2, size.height / 2);
        // NV21 holds a width times height brightness plane followed by half as many colour bytes;
        // for example 640x480 gives 460800 bytes, with the colour part left at zero.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Only the brightness plane is written: a set QR module becomes 0 (black) and
                // every other pixel becomes 255 (white).
                frame[y * size.width + x] = (byte) (x < code.getWidth() && y < code.getHeight() && code.get(x, y) ? 0 : 255);
            }
        }
        return frame;
    }

    @Test
    public void aCrashOpensTheErrorScreen() {
        // Calls the handler's private crash method directly with a made-up exception, so the test
        // process does not crash.
        ReflectionHelpers.callInstanceMethod(new MyUncaughtExceptionHandler(app), "myUncaughtException",
                ClassParameter.from(Thread.class, Thread.currentThread()),
                ClassParameter.from(Throwable.class, new IllegalStateException("boom")));
        Intent error = shadowOf(app).getNextStartedActivity();
        assertEquals(ErrorActivity.class.getName(), error.getComponent().getClassName());
        assertTrue(error.getStringExtra("crashStack").contains("boom"));
        // The error screen finishes as soon as it is set up.
        assertTrue(Robolectric.buildActivity(ErrorActivity.class, error).setup().get().isFinishing());
    }
}
