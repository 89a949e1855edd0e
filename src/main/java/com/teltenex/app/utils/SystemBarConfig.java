/*
 * Reads the system bar metrics once, in the constructor, from android's dimen and bool resources,
 * and holds them for the getters. A missing dimension gives 0 pixels, and a missing show flag
 * counts as no navigation bar. SystemBarTintHelper.mainKeysProperty can force that flag either
 * way. The bar counts as at the bottom on screens whose smallest width is at least 600dp, or in
 * portrait.
 */
package com.teltenex.app.utils;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Sizes and place of the system bars, read from the platform's dimensions.
 */
class SystemBarConfig {
    private final int statusBarHeight;
    private final int navigationBarHeight;
    private final int navigationBarWidth;
    private final boolean hasNavigationBar;
    private final boolean navigationAtBottom;

    SystemBarConfig(Activity activity, boolean statusTranslucent, boolean navTranslucent) {
        Resources res = activity.getResources();
        statusBarHeight = getDimension(res, "status_bar_height");
        navigationBarHeight = getDimension(res, "navigation_bar_height");
        navigationBarWidth = getDimension(res, "navigation_bar_width");
        int showId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        // showId of 0 means the platform has no such resource, so the bar is taken as absent
        // before the override below.
        boolean shown = showId != 0 && res.getBoolean(showId);
        // qemu.hw.mainkeys overrides the resource: "1" means hardware keys, "0" an on-screen bar.
        if ("1".equals(SystemBarTintHelper.mainKeysProperty)) {
            shown = false;
        } else if ("0".equals(SystemBarTintHelper.mainKeysProperty)) {
            shown = true;
        }
        // After the override, a property value other than "1" or "0" leaves the resource's answer
        // as it was.
        hasNavigationBar = shown;
        Configuration conf = res.getConfiguration();
        // For example, a phone in landscape with a 360dp smallest width gives false, while a 600dp
        // tablet gives true in either orientation.
        navigationAtBottom = conf.smallestScreenWidthDp >= 600
                || conf.orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    private static int getDimension(Resources res, String name) {
        int id = res.getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 for an unknown name, and 0 pixels is returned in that case.
        return id == 0 ? 0 : res.getDimensionPixelSize(id);
    }

    int getStatusBarHeight() {
        return statusBarHeight;
    }

    int getNavigationBarHeight() {
        return navigationBarHeight;
    }

    int getNavigationBarWidth() {
        return navigationBarWidth;
    }

    boolean hasNavigationBar() {
        return hasNavigationBar;
    }

    boolean isNavigationAtBottom() {
        return navigationAtBottom;
    }
}
