package com.android.app.lib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.teltenex.AppTestSupport;
import com.teltenex.MApp;
import com.teltenex.app.service.UpdateService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings' "check update": the server's newer version is kept and UpdateService downloads it. */
@RunWith(RobolectricTestRunner.class)
public class GlobalInitializationTest {

    @Test
    public void newerVersionIsKeptAndDownloaded() {
        AppTestSupport.startServer();
        final MApp app = MApp.getInstance2();

        GlobalInitialization.checkVersion(app);

        AppTestSupport.waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(UpdateService.class.getName(), started.getComponent().getClassName());
        assertEquals("2.1.0", started.getStringExtra("app_version"));
        assertTrue(started.getStringExtra("app_url").endsWith("/download/campus-2.1.0.apk"));
        assertEquals("2.1.0", CommonUtil.getStringFromPreference("versionNum", ""));
    }
}
