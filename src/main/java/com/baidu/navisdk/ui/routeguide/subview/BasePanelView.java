/*
 * show and hide only call the onShow and onHide hooks, which do nothing here, so subclasses
 * override those hooks.
 */
package com.baidu.navisdk.ui.routeguide.subview;

/**
 * 导航面板的基类：显示与隐藏，以及面板回调给导航宿主的监听。
 */
public abstract class BasePanelView {

	protected GuideViewListener listener;

	protected IGuideViewListener guideListener;

	public void show() {
		onShow();
	}

	public void hide() {
		onHide();
	}

	protected void onShow() {
	}

	protected void onHide() {
	}
}
