/* Stand-in for the navigation SDK's device values (com.baidu.navisdk.util.SysOSAPI): the screen
 * density. */
package com.baidu.navisdk.util;

import android.content.res.Resources;

public class SysOSAPI {
	public static float density = Resources.getSystem().getDisplayMetrics().density;
}
