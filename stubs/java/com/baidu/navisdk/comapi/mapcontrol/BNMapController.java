/* Stand-in for the navigation SDK's map renderer control (com.baidu.navisdk.comapi.mapcontrol.BNMapController):
 * the renderer is not here, so layer calls draw nothing. */
package com.baidu.navisdk.comapi.mapcontrol;

public class BNMapController {
	private static final BNMapController instance = new BNMapController();

	public static BNMapController getInstance() {
		return instance;
	}

	public void showLayer(int layer, boolean show) {
	}

	public void updateLayer(int layer) {
	}
}
