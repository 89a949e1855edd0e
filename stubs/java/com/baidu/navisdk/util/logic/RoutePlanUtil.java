/* Stand-in for the navigation SDK's route text formats (com.baidu.navisdk.util.logic.RoutePlanUtil):
 * a distance in metres as "850米" or "1.5公里", a time in seconds as "1小时5分钟" or "<1分钟". */
package com.baidu.navisdk.util.logic;

public class RoutePlanUtil {
	public enum UnitLangEnum {
		ZH
	}

	public static void formatDistance(int meters, UnitLangEnum lang, StringBuffer out) {
		if (meters < 1000) {
			out.append(Math.max(meters, 0)).append("米");
		} else {
			int tenths = meters / 100;
			out.append(tenths / 10);
			if (tenths % 10 != 0) {
				out.append('.').append(tenths % 10);
			}
			out.append("公里");
		}
	}

	public static String formatTime2(int seconds, int style) {
		int minutes = seconds / 60;
		if (minutes < 1) {
			return "<1分钟";
		}
		return minutes < 60 ? minutes + "分钟" : minutes / 60 + "小时" + (minutes % 60 == 0 ? "" : minutes % 60 + "分钟");
	}
}
