/* Stand-in for the navigation SDK's search observer (com.baidu.navisdk.comapi.poisearch.BNPoiSearcherObserver):
 * what 3 is a search event, type 258 success and 259 failure, with the mode and results in SearchArg. */
package com.baidu.navisdk.comapi.poisearch;

import com.baidu.navisdk.comapi.base.BNSubject;

import java.util.ArrayList;

public interface BNPoiSearcherObserver {
	void update(BNSubject subject, int what, int type, Object arg);

	class SearchArg {
		public int mNetMode;
		public ArrayList mPoiList;
	}
}
