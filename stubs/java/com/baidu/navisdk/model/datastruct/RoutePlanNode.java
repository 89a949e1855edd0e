/* Stand-in for the navigation SDK's route node (com.baidu.navisdk.model.datastruct.RoutePlanNode):
 * a point of the route (start, via point or destination) and its name. */
package com.baidu.navisdk.model.datastruct;

import com.baidu.nplatform.comapi.basestruct.GeoPoint;

public class RoutePlanNode {
	public GeoPoint mGeoPoint;
	public String mName;

	public RoutePlanNode(GeoPoint point, String name) {
		mGeoPoint = point;
		mName = name;
	}
}
