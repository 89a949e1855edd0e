package com.teltenex;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host fix: Robolectric's package manager can't answer the SDK-sandbox check that
 * ActivityThread runs when LocalActivityManager (MainActivity's tabs) starts an activity.
 * No activity here is a sandbox activity.
 */
@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
public class ShadowSdkSandboxActivityAuthority {
    @Implementation
    protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
        // Returns false for every intent, so each activity start takes the ordinary path.
        return false;
    }
}
