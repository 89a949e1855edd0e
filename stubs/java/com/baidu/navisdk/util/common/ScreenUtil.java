/* Stand-in for the navigation SDK's screen sizes (com.baidu.navisdk.util.common.ScreenUtil): read
 * from the platform's display metrics and its status bar dimension. */
package com.baidu.navisdk.util.common;

import android.app.Activity;

public class ScreenUtil {
	public static int getStatusBarHeight(Activity activity) {
		int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id);
	}

	public static int getWidth(Activity activity) {
		return activity.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getHeight(Activity activity) {
		return activity.getResources().getDisplayMetrics().heightPixels;
	}
}
