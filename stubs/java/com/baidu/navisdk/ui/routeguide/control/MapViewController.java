/*
 * Stand-in for the navigation SDK's map view (com.baidu.navisdk.ui.routeguide.control.MapViewController).
 * The renderer is not here: the view keeps its status (centre, level), its width is the screen's,
 * a level's scale is spherical Mercator's at the equator, and the status's centre is at the
 * centre of the map, which lies below the status bar; screen points are the map's.
 */
package com.baidu.navisdk.ui.routeguide.control;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.baidu.nplatform.comapi.basestruct.GeoPoint;
import com.baidu.nplatform.comapi.basestruct.MapStatus;

public class MapViewController {
	private static final MapViewController instance = new MapViewController();
	/** Scale bar lengths in metres for levels 3 to 20. */
	private static final int[] SCALES = { 1000000, 500000, 200000, 100000, 50000, 25000, 20000, 10000, 5000,
			2000, 1000, 500, 200, 100, 50, 20, 10, 5 };
	private static final double EARTH_RADIUS = 6378137.0D;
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

	/** The place the map shows at a screen point, in the units the panels read (degrees x 100000). */
	public GeoPoint screenToGeoPoint(int x, int y) {
		Resources system = Resources.getSystem();
		DisplayMetrics screen = system.getDisplayMetrics();
		int statusBar = system.getIdentifier("status_bar_height", "dimen", "android");
		int mapHeight = screen.heightPixels - (statusBar == 0 ? 0 : system.getDimensionPixelSize(statusBar));
		double mx = status._CenterPtX + (x - screen.widthPixels / 2.0D) * getMetersPerPixel();
		double my = status._CenterPtY - (y - mapHeight / 2.0D) * getMetersPerPixel();
		double longitude = Math.toDegrees(mx / EARTH_RADIUS);
		double latitude = Math.toDegrees(2 * Math.atan(Math.exp(my / EARTH_RADIUS)) - Math.PI / 2);
		return new GeoPoint((int) Math.round(longitude * 100000), (int) Math.round(latitude * 100000));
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
