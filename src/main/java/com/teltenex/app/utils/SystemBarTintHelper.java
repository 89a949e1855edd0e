/*
 * Places tinted views behind a translucent status bar and navigation bar on API 19 and above. The
 * constructor decides which bars are translucent from the theme and window flags, then asks
 * SystemBarConfig for bar sizes and placement. It adds a semi-transparent black view for each
 * translucent bar to the window's decor view. Those views start hidden; the setters show, hide,
 * recolour or fade them and do nothing for bars that got no view.
 */
package com.teltenex.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

public class SystemBarTintHelper {
    /**
     * Holds the qemu.hw.mainkeys system property read by reflection, or null below API 19 or when
     * reading it fails.
     */
    static String mainKeysProperty = null;

    static {
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                // android.os.SystemProperties is not public API, so it is loaded and invoked by
                // reflection, and any Throwable leaves the value null.
                Class clazz = Class.forName("android.os.SystemProperties");
                Method getter = clazz.getDeclaredMethod("get", String.class);
                getter.setAccessible(true);

                mainKeysProperty =
                        (String) getter.invoke(null, "qemu.hw.mainkeys");

            } catch (Throwable e) {
                mainKeysProperty = null;
            }
        }
    }

    private final SystemBarConfig config;
    private boolean navTranslucent;
    private View navBarView;
    private boolean statusTranslucent;
    private View statusBarView;
    private boolean statusBarShown;
    private boolean navBarShown;

    public SystemBarTintHelper(Activity activity) {
        Window window = activity.getWindow();
        ViewGroup decorView = (ViewGroup) window.getDecorView();

        if (Build.VERSION.SDK_INT >= 19) {

            TypedArray a = activity.obtainStyledAttributes(new int[]{
                    android.R.attr.windowTranslucentStatus,
                    android.R.attr.windowTranslucentNavigation
            });
            try {
                // Indexes 0 and 1 follow the order of the attribute array above; both default to
                // false when the theme does not set them.
                statusTranslucent = a.getBoolean(0, false);
                navTranslucent = a.getBoolean(1, false);
            } finally {
                a.recycle();
            }

            int status_flag = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            int navi_flag = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;

            WindowManager.LayoutParams params = window.getAttributes();
            // A window flag also turns the tint on, even when the theme attribute is false.
            if ((params.flags & status_flag) != 0) {
                statusTranslucent = true;
            }

            if ((params.flags & navi_flag) != 0) {
                navTranslucent = true;
            }

        }

        config = new SystemBarConfig(activity, statusTranslucent, navTranslucent);
        // With no navigation bar there is nothing to tint; clearing the flag before the views are
        // added also keeps the status view from reserving a side margin.
        if (!config.hasNavigationBar())
            navTranslucent = false;

        if (statusTranslucent) {
            addStatusBarView(activity, decorView);
        }

        if (navTranslucent) {
            addNavBarView(activity, decorView);
        }
    }

    private void addStatusBarView(Context context, ViewGroup decorView) {
        statusBarView = new View(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, config.getStatusBarHeight());
        params.gravity = Gravity.TOP;
        // When the navigation bar sits at the side, the status tint stops short of it by the bar's
        // width.
        if (navTranslucent && !config.isNavigationAtBottom()) {
            params.rightMargin = config.getNavigationBarWidth();
        }

        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        // The tint starts hidden and appears only after setStatusBarVisible(true).
        statusBarView.setVisibility(View.GONE);
        decorView.addView(statusBarView);
    }

    private void addNavBarView(Context context, ViewGroup decorView) {
        navBarView = new View(context);
        FrameLayout.LayoutParams params;
        // A bottom bar gets a full-width strip of the bar's height; otherwise the tint is a
        // full-height strip of the bar's width on the right.
        if (config.isNavigationAtBottom()) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, config.getNavigationBarHeight());
            params.gravity = Gravity.BOTTOM;
        } else {
            params = new FrameLayout.LayoutParams(config.getNavigationBarWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.RIGHT;
        }

        navBarView.setLayoutParams(params);
        navBarView.setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        navBarView.setVisibility(View.GONE);
        decorView.addView(navBarView);
    }

    public void setStatusBarAlpha(float alpha) {

        // View.setAlpha needs API 11; without a translucent status bar no view exists, so the call
        // is skipped.
        if (statusTranslucent && Build.VERSION.SDK_INT >= 11) {
            statusBarView.setAlpha(alpha);
        }
    }

    public void setStatusBarResource(int resid) {
        if (statusTranslucent)
            statusBarView.setBackgroundResource(resid);
    }

    /**
     * The requested state is stored even when no tint view exists.
     */
    public void setStatusBarVisible(boolean show) {
        statusBarShown = show;
        if (statusTranslucent) {
            statusBarView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void setNavBarVisible(boolean show) {
        navBarShown = show;
        if (navTranslucent) {
            navBarView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
