/*
 * Stand-in for the navigation SDK's own resources (com.baidu.navisdk.util.jar.JarUtils). The SDK's
 * resource table is not here: its entries are the app's resources, and where an SDK entry differs
 * from the app's entry of the same id (a layout the app also uses, a string array looked up under
 * a style id) it is the app resource "navi_" + that entry's name, of the type asked for.
 */
package com.baidu.navisdk.util.jar;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class JarUtils {
	private static Resources resources;

	/** The SDK's entry for id of the given type: "navi_" + its name when the app has one. */
	static int jarId(Resources app, int id, String type) {
		int navi = app.getIdentifier("navi_" + app.getResourceEntryName(id), type, app.getResourcePackageName(id));
		return navi != 0 ? navi : id;
	}

	public static synchronized Resources getResources() {
		if (resources == null) {
			Resources app = currentApp();
			resources = new Resources(app.getAssets(), app.getDisplayMetrics(), app.getConfiguration()) {
				@Override
				public String[] getStringArray(int id) {
					return super.getStringArray(jarId(this, id, "array"));
				}
			};
		}
		return resources;
	}

	/** The SDK reads the resources of the application it runs in. */
	private static Resources currentApp() {
		try {
			Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
			return app.getResources();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static Animation loadAnimation(Context context, int id) {
		return AnimationUtils.loadAnimation(context, jarId(context.getResources(), id, "anim"));
	}

	public static View inflate(Activity activity, int id, ViewGroup root) {
		return LayoutInflater.from(activity).inflate(jarId(activity.getResources(), id, "layout"), root);
	}
}
