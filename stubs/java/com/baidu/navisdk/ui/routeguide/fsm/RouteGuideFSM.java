/* Stand-in for the navigation SDK's guide state machine (com.baidu.navisdk.ui.routeguide.fsm.RouteGuideFSM):
 * the guide screens it switches are not here, so an event is only logged. */
package com.baidu.navisdk.ui.routeguide.fsm;

import android.util.Log;

public class RouteGuideFSM {
	private static final RouteGuideFSM instance = new RouteGuideFSM();

	public static RouteGuideFSM getInstance() {
		return instance;
	}

	public void run(String event) {
		Log.d("RouteGuideFSM", event);
	}
}
