/*
 * BackgroundTouchListener calls onGuideViewClick with the touched view when the touch is released.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.view.View;

/**
 * 导航面板回调给宿主的监听：面板被点击。
 */
public interface IGuideViewListener {

	void onGuideViewClick(View view);
}
