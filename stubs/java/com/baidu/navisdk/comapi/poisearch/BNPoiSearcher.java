/*
 * Stand-in for the navigation SDK's POI search engine (com.baidu.navisdk.comapi.poisearch.BNPoiSearcher).
 * The SDK's POI data is not here: the points a host adds with addPoi are the whole data set. A
 * search answers on the main thread, as the SDK's engine does, with the points of the catalog
 * inside the circle, and keeps them in NaviDataEngine's PoiSearchModel.
 */
package com.baidu.navisdk.comapi.poisearch;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.baidu.navisdk.comapi.base.BNSubject;
import com.baidu.navisdk.model.NaviDataEngine;
import com.baidu.navisdk.model.PoiSearchModel;
import com.baidu.navisdk.model.datastruct.SearchCircle;
import com.baidu.navisdk.model.datastruct.SearchPoi;
import com.baidu.nplatform.comjni.tools.JNITools;

import java.util.ArrayList;
import java.util.List;

public class BNPoiSearcher extends BNSubject {
	private static final BNPoiSearcher instance = new BNPoiSearcher();
	private final List<BNPoiSearcherObserver> observers = new ArrayList<BNPoiSearcherObserver>();
	private final List<SearchPoi> pois = new ArrayList<SearchPoi>();
	private final List<Integer> catalogs = new ArrayList<Integer>();
	private final ArrayList bkgCache = new ArrayList();
	private final Handler handler = new Handler(Looper.getMainLooper());

	public static BNPoiSearcher getInstance() {
		return instance;
	}

	public void addPoi(int catalog, SearchPoi poi) {
		catalogs.add(catalog);
		pois.add(poi);
	}

	public void setObserver(BNPoiSearcherObserver observer) {
		if (!observers.contains(observer)) {
			observers.add(observer);
		}
	}

	public void deleteObserver(BNPoiSearcherObserver observer) {
		observers.remove(observer);
	}

	public void cancelQuery() {
		handler.removeCallbacksAndMessages(null);
	}

	/** Mode 0 (the local engine, this stand-in) is always there. */
	public boolean isCreateSuccess(int netMode) {
		return netMode == 0;
	}

	public boolean asynSpaceSearchByCatalog(final int catalog, final SearchCircle circle, final int count, final int netMode) {
		if (circle == null || !circle.mCenter.isValid()) {
			return false;
		}
		handler.post(new Runnable() {
			public void run() {
				BNPoiSearcherObserver.SearchArg arg = new BNPoiSearcherObserver.SearchArg();
				arg.mNetMode = netMode;
				arg.mPoiList = search(catalog, circle, count);
				PoiSearchModel model = (PoiSearchModel) NaviDataEngine.getInstance().getModel("PoiSearchModel");
				model.getPoiList().clear();
				model.getPoiList().addAll(arg.mPoiList);
				for (BNPoiSearcherObserver observer : new ArrayList<BNPoiSearcherObserver>(observers)) {
					observer.update(BNPoiSearcher.this, 3, 258, arg);
				}
			}
		});
		return true;
	}

	private ArrayList search(int catalog, SearchCircle circle, int count) {
		ArrayList result = new ArrayList();
		Bundle c = mc(circle.mCenter.getLongitudeE6(), circle.mCenter.getLatitudeE6());
		for (int i = 0; i < pois.size() && result.size() < count; i++) {
			SearchPoi poi = pois.get(i);
			Bundle p = mc(poi.mViewPoint.getLongitudeE6(), poi.mViewPoint.getLatitudeE6());
			double d = Math.hypot(p.getInt("MCx") - c.getInt("MCx"), p.getInt("MCy") - c.getInt("MCy"));
			if (catalogs.get(i) == catalog && d <= circle.mRadius) {
				result.add(poi);
			}
		}
		return result;
	}

	private static Bundle mc(int longitude, int latitude) {
		return JNITools.LL2MC(longitude / 100000.0D, latitude / 100000.0D);
	}

	/** The points the map draws on the search layer. */
	public void updateBkgCache(ArrayList points, int mode) {
		bkgCache.clear();
		bkgCache.addAll(points);
	}

	public void clearBkgCache() {
		bkgCache.clear();
	}
}
