/* Stand-in for the navigation SDK's guide screen (com.baidu.navisdk.ui.routeguide.control.RouteGuideHud):
 * the loading text it shows over the map; the guide layers are the renderer's, not here. */
package com.baidu.navisdk.ui.routeguide.control;

public class RouteGuideHud {
	private static final RouteGuideHud instance = new RouteGuideHud();
	private String loadingText;

	public static RouteGuideHud getInstance() {
		return instance;
	}

	public void showLoading(String text) {
		loadingText = text;
	}

	public void dismissLoading() {
		loadingText = null;
	}

	public void restoreGuideLayers() {
	}

	public void restoreGuideMapStatus() {
	}
}
