/* Stand-in for the navigation SDK's guide control (com.baidu.navisdk.ui.routeguide.control.RouteGuideController):
 * the car's position, which the host's location feed sets, and via points put in the route's node
 * list before the destination. */
package com.baidu.navisdk.ui.routeguide.control;

import com.baidu.navisdk.model.RoutePlanModel;
import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.navisdk.model.datastruct.SearchPoi;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;

public class RouteGuideController {
	private static final RouteGuideController instance = new RouteGuideController();
	private GeoPoint carPoint = new GeoPoint();

	public static RouteGuideController getInstance() {
		return instance;
	}

	public GeoPoint getCarPoint() {
		return carPoint;
	}

	public void setCarPoint(GeoPoint point) {
		carPoint = point;
	}

	public boolean addViaPoint(SearchPoi poi) {
		if (poi == null || !poi.mViewPoint.isValid() || RoutePlanModel.sNavNodeList.size() < 2) {
			return false;
		}
		RoutePlanModel.sNavNodeList.add(RoutePlanModel.sNavNodeList.size() - 1, new RoutePlanNode(poi.mViewPoint, poi.mName));
		return true;
	}
}
