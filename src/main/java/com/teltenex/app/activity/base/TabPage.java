/*
 * Contract for tab screens; BaseLogoutCallback casts a tab to it to refresh that tab after logout.
 */
package com.teltenex.app.activity.base;

import android.content.Intent;

public interface TabPage {

	public void onPageRefresh();

	public void needsActivityRegistration();

	public void onPageResult(int requestCode, int resultCode, Intent data);
}
