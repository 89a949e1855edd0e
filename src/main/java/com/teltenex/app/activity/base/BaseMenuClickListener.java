/*
 * Default menu button action that forwards the click to the activity's menuClickListener and does
 * nothing when none has been set.
 */
package com.teltenex.app.activity.base;

import android.view.View;

class BaseMenuClickListener implements View.OnClickListener {
	final BaseActivity activity;

	BaseMenuClickListener(final BaseActivity activity) {
		this.activity = activity;
	}

	/**
	 * 菜单按钮默认动作
	 */
	@Override
	public void onClick(final View v) {

		if (activity.menuClickListener != null) {
			activity.menuClickListener.onClick(v);
		}
	}
}
