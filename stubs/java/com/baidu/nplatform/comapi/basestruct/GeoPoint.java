/* Stand-in for the map platform's point (com.baidu.nplatform.comapi.basestruct.GeoPoint): a
 * longitude and latitude in the units the panels read (degrees x 100000); a point with no
 * coordinates is not valid. */
package com.baidu.nplatform.comapi.basestruct;

public class GeoPoint {
	private int longitudeE6 = Integer.MIN_VALUE;
	private int latitudeE6 = Integer.MIN_VALUE;

	public GeoPoint() {
	}

	public GeoPoint(int longitudeE6, int latitudeE6) {
		this.longitudeE6 = longitudeE6;
		this.latitudeE6 = latitudeE6;
	}

	public boolean isValid() {
		return longitudeE6 != Integer.MIN_VALUE && latitudeE6 != Integer.MIN_VALUE;
	}

	public int getLongitudeE6() {
		return longitudeE6;
	}

	public int getLatitudeE6() {
		return latitudeE6;
	}

	@Override
	public String toString() {
		return "(" + longitudeE6 + "," + latitudeE6 + ")";
	}
}
