/*
 * Page-change callback; VerticalSwitchAnimatorListener calls onPageReleased after each switch.
 */
package com.teltenex.app.view;

public interface PageSelectListener {
	/**
	 * 当前页面返回
	 */
	public void onPageReleased(final int page);
	
    /**
     * 选择页面
     */
    public void onPageSelected(final int page);
}
