/* Stand-in for the maps SDK's start call (com.baidu.mapapi.SDKInitializer): the map renderer is
 * not here, so there is nothing to start. */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
	public static void initialize(Context context) {
	}
}
