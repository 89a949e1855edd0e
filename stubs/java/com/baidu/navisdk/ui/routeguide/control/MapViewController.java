/*
 * Stand-in for the navigation SDK's map view (com.baidu.navisdk.ui.routeguide.control.MapViewController).
 * The renderer is not here: the view keeps its status (centre, level), its width is the screen's,
 * a level's scale is spherical Mercator's at the equator, and no screen point maps to a place.
 */
package com.baidu.navisdk.ui.routeguide.control;

import android.content.res.Resources;

import com.baidu.nplatform.comapi.basestruct.GeoPoint;
import com.baidu.nplatform.comapi.basestruct.MapStatus;

public class MapViewController {
	private static final MapViewController instance = new MapViewController();
	/** Scale bar lengths in metres for levels 3 to 20. */
	private static final int[] SCALES = { 1000000, 500000, 200000, 100000, 50000, 25000, 20000, 10000, 5000,
			2000, 1000, 500, 200, 100, 50, 20, 10, 5 };
	private MapStatus status = new MapStatus();

	public static MapViewController getInstance() {
		return instance;
	}

	public static int getScaleDistance(int level) {
		return SCALES[Math.max(3, Math.min(20, level)) - 3];
	}

	public MapStatus getMapStatus() {
		return status;
	}

	public void setMapStatus(MapStatus status, int animationMillis) {
		if (status != null) {
			this.status = status;
		}
	}

	public GeoPoint screenToGeoPoint(int x, int y) {
		return new GeoPoint();
	}

	public int getScreenWidth() {
		return Resources.getSystem().getDisplayMetrics().widthPixels;
	}

	public int getZoomLevel() {
		return (int) status._Level;
	}

	public double getMetersPerPixel() {
		return 156543.03392D / Math.pow(2, status._Level);
	}

	public void clearLayer(int layer) {
	}

	public void updateLayer(int layer) {
	}

	public void showLayer(int layer, boolean show) {
	}
}
