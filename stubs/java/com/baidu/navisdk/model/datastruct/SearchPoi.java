/* Stand-in for the navigation SDK's search result (com.baidu.navisdk.model.datastruct.SearchPoi):
 * a name and the point it shows at. */
package com.baidu.navisdk.model.datastruct;

import com.baidu.nplatform.comapi.basestruct.GeoPoint;

public class SearchPoi {
	public String mName;
	public GeoPoint mViewPoint = new GeoPoint();
}
