package com.android.app.lib.utils;

import android.view.View;
import android.widget.AdapterView;

import com.android.app.lib.listener.IMyActivity;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Loads a list page by page through the given function id; NewNextPageLoader decides the last
 * page from a total it is told.
 */
public abstract class NextPageLoader {

	protected String TAG = "NextPageLoader";
	protected IMyActivity myActivity;
	protected AdapterView adapterView;
	protected View loadMoreView;
	protected String functionId;
	protected JSONObject params;

	protected int pageSize = 10;
	/**
	 * Pages count from 1, not 0.
	 */
	protected int pageNum = 1;
	/** False when the server answers the whole list at once. */
	protected boolean isPaging = true;

	public NextPageLoader(IMyActivity myActivity, AdapterView adapterView, View loadMoreView, String functionId) {
		this(myActivity, adapterView, loadMoreView, functionId, null);
	}

	public NextPageLoader(IMyActivity myActivity, AdapterView adapterView, View loadMoreView, String functionId,
			JSONObject params) {
		this(myActivity, adapterView, loadMoreView, functionId, params, null);
	}

	public NextPageLoader(IMyActivity myActivity, AdapterView adapterView, View loadMoreView, String functionId,
			JSONObject params, String TAG) {
		this.myActivity = myActivity;
		this.adapterView = adapterView;
		this.loadMoreView = loadMoreView;
		this.functionId = functionId;
		this.params = params;
		// A null TAG keeps the default "NextPageLoader".
		if (TAG != null) {
			this.TAG = TAG;
		}
	}

	/**
	 * A page shorter than pageSize, or an unpaged answer, is the last.
	 */
	protected boolean judgeIsLastPage(ArrayList objects) {
		// With pageSize 10, a full page of 10 is not last even when nothing follows; the next,
		// empty page then ends the list. objects must not be null.
		return objects.size() < pageSize || !isPaging;
	}
}
