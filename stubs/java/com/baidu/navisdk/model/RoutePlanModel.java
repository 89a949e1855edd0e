/* Stand-in for the navigation SDK's route model (com.baidu.navisdk.model.RoutePlanModel): the
 * nodes of the route being guided, start first and destination last. */
package com.baidu.navisdk.model;

import java.util.ArrayList;
import java.util.List;

public class RoutePlanModel {
	public static List sNavNodeList = new ArrayList();
}
