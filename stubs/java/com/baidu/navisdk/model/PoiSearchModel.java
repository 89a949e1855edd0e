/* Stand-in for the navigation SDK's search model (com.baidu.navisdk.model.PoiSearchModel): the
 * results of the last POI search. */
package com.baidu.navisdk.model;

import java.util.ArrayList;

public class PoiSearchModel {
	private final ArrayList poiList = new ArrayList();

	public ArrayList getPoiList() {
		return poiList;
	}
}
