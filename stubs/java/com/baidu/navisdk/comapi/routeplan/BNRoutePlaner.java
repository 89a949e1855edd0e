/* Stand-in for the navigation SDK's route planner (com.baidu.navisdk.comapi.routeplan.BNRoutePlaner):
 * the renderer is not here, so zooming to the route draws nothing. */
package com.baidu.navisdk.comapi.routeplan;

public class BNRoutePlaner {
	private static final BNRoutePlaner instance = new BNRoutePlaner();

	public static BNRoutePlaner getInstance() {
		return instance;
	}

	public void zoomToRouteBound() {
	}
}
