/* Stand-in for the map platform's view state (com.baidu.nplatform.comapi.basestruct.MapStatus):
 * centre in Mercator metres, level, rotation, tilt and offsets. */
package com.baidu.nplatform.comapi.basestruct;

public class MapStatus {
	public int _CenterPtX;
	public int _CenterPtY;
	public float _Level = 15.0F;
	public int _Rotation;
	public int _Overlooking;
	public long _Xoffset;
	public long _Yoffset;
}
