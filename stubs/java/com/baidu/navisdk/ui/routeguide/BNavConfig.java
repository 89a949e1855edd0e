/* Stand-in for the navigation SDK's guide settings (com.baidu.navisdk.ui.routeguide.BNavConfig):
 * the locate mode, 1 (GPS) unless the host sets 2. */
package com.baidu.navisdk.ui.routeguide;

public class BNavConfig {
	public static int pRGLocateMode = 1;
}
