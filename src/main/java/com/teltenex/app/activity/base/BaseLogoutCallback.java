/*
 * Response handler for the logout request. It logs the reply and clears local login data without
 * checking the response content, then refreshes the tab page at index 3 of MainActivity.tabPages.
 */
package com.teltenex.app.activity.base;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.activity.MainActivity;
import com.teltenex.app.net.BaseJsonRequest;

class BaseLogoutCallback extends BaseJsonRequest {
	final BaseActivity activity;

	BaseLogoutCallback(final BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(final JSONObjectProxy json) {

		activity.log("json = " + json.toString());

		// 清空登录数据
		BaseActivity.clearLoginData();

		// 刷新标签页
		((TabPage) MainActivity.tabPages.get(3)).onPageRefresh();

	}
}
