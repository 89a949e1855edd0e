/* Stand-in for the navigation SDK's model registry (com.baidu.navisdk.model.NaviDataEngine):
 * models by name. */
package com.baidu.navisdk.model;

import java.util.HashMap;
import java.util.Map;

public class NaviDataEngine {
	private static final NaviDataEngine instance = new NaviDataEngine();
	private final Map<String, Object> models = new HashMap<String, Object>();

	private NaviDataEngine() {
		models.put("PoiSearchModel", new PoiSearchModel());
	}

	public static NaviDataEngine getInstance() {
		return instance;
	}

	public Object getModel(String name) {
		return models.get(name);
	}
}
