package com.android.app.lib.utils;

import android.view.View;
import android.widget.AdapterView;

import com.android.app.lib.listener.IMyActivity;

import java.util.ArrayList;

import org.json.JSONObject;

public abstract class NewNextPageLoader extends NextPageLoader {
	private int totalPageCount = 0;
	
	public NewNextPageLoader(IMyActivity iMyActivity,
			AdapterView adapterView, View loadMoreView, String url) {
		super(iMyActivity, adapterView, loadMoreView, url);
	}

	public NewNextPageLoader(IMyActivity iMyActivity,
			AdapterView adapterView, View loadMoreView, String url,
			JSONObject params) {
		super(iMyActivity, adapterView, loadMoreView, url, params);
	}

	public NewNextPageLoader(IMyActivity iMyActivity,
			AdapterView adapterView, View loadMoreView, String url,
			JSONObject params, String TAG) {
		super(iMyActivity, adapterView, loadMoreView, url, params, TAG);
	}

	/**
	 * Zero means no total is known, so only the page size decides.
	 */
	public void setTotalPageCount(int count){
		this.totalPageCount = count;
	}
	
	/**
	 * 根据用户传入的总页数来判断是否是最后一页
	 * 
	 * @return 未设置总页数时，返回的数据不足一页或未分页为true；设置总页数时，当前页等于总页数为true
	 */
	@Override
	protected boolean judgeIsLastPage(ArrayList objects) {
		// With no total the page size decides, otherwise the total does. With pageSize 20, a
		// 12-item page is last when totalPageCount is 0, and a full page is last when
		// totalPageCount equals pageNum. With totalPageCount 5 and pageNum 3, a short page is not
		// last.
		return totalPageCount == 0 ? (objects.size() < pageSize || !isPaging)
				: pageNum == totalPageCount;
	}

	public int getTotalPageCount(){
		return totalPageCount;
	}
}
