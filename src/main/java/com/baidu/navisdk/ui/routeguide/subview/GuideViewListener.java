package com.baidu.navisdk.ui.routeguide.subview;

/**
 * The same listener under the name GuideInfoView takes.
 */
public interface GuideViewListener extends IGuideViewListener {
}
