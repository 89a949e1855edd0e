package com.teltenex.app.activity;

import android.view.View;
import android.widget.ScrollView;

import com.teltenex.app.R;
import com.teltenex.app.view.ScrollListener;

/**
 * Scroll listener that fades the title bar and the two corner buttons as the page scrolls,
 * clamping the scroll offset to fixedWidth.
 */
class ScrollAlphaListener2 implements ScrollListener {
	final GoodsLoadedRunnable activity;
	ScrollAlphaListener2(GoodsLoadedRunnable activity) {
		this.activity = activity;
	}
	@Override
	public void onScrollChanged(ScrollView scrollView, int scrollx, int scrolly,
			int oldScrollX, int oldScrolly) {
		int top = 0;
		// Clamp scrolly into 0..fixedWidth so every alpha below stays within 0..255; overscroll
		// gives negative values.
		if (scrolly > activity.callback.activity.fixedWidth) {
			top = activity.callback.activity.fixedWidth;
		} else if (scrolly > 0 && scrolly <= activity.callback.activity.fixedWidth) {
			top = scrolly;
		} else {//小于0的情况
			top = 0;
		}

		// The title text shows only once the clamp is reached, that is, when scrolled at least
		// fixedWidth.
		if (top >= activity.callback.activity.fixedWidth) {
			activity.callback.activity.titleText.setVisibility(View.VISIBLE);
		} else {
			activity.callback.activity.titleText.setVisibility(View.GONE);
		}

		// Above fixedHeight the dark button images fade in; at or below it the light images fade
		// out, so both are invisible at fixedHeight.
		if(top > activity.callback.activity.fixedHeight){
			activity.callback.activity.leftBtn.setBackgroundDrawable(activity.callback.activity.getResources().getDrawable(R.drawable.yxt_goods_detail_back));
			activity.callback.activity.rightBtn.setBackgroundDrawable(activity.callback.activity.getResources().getDrawable(R.drawable.yxt_goods_detail_service));

			activity.callback.activity.leftBtnBackground =  activity.callback.activity.leftBtn.getBackground();
			activity.callback.activity.rightBtnBackground =  activity.callback.activity.rightBtn.getBackground();


			int alpha;
			//向上渐变
			alpha =  (top - activity.callback.activity.fixedHeight) * 255 / activity.callback.activity.fixedHeight + 0;

			// mutate() keeps the alpha change from reaching other users of the same drawable
			// resource.
			activity.callback.activity.leftBtnBackground.mutate().setAlpha(alpha);
			activity.callback.activity.leftBtn.setBackgroundDrawable( activity.callback.activity.leftBtnBackground);

			activity.callback.activity.rightBtnBackground.mutate().setAlpha(alpha);
			activity.callback.activity.rightBtn.setBackgroundDrawable( activity.callback.activity.rightBtnBackground);

		}else if(top == activity.callback.activity.fixedHeight){
			// This branch reuses the backgrounds stored by an earlier call, so it fails if no
			// earlier call set them.
			activity.callback.activity.rightBtnBackground.setAlpha(0);
			activity.callback.activity.leftBtnBackground.setAlpha(0);
		}else{
			activity.callback.activity.leftBtn.setBackgroundDrawable(activity.callback.activity.getResources().getDrawable(R.drawable.yxt_goods_detail_back_1));
			activity.callback.activity.rightBtn.setBackgroundDrawable(activity.callback.activity.getResources().getDrawable(R.drawable.yxt_goods_detail_service_1));

			activity.callback.activity.leftBtnBackground =  activity.callback.activity.leftBtn.getBackground();
			activity.callback.activity.rightBtnBackground =  activity.callback.activity.rightBtn.getBackground();

			int alpha;
			//向下渐变
			alpha =  (top* 255 / activity.callback.activity.fixedHeight + 0);

			activity.callback.activity.leftBtnBackground.mutate().setAlpha(255-alpha);
			activity.callback.activity.leftBtn.setBackgroundDrawable( activity.callback.activity.leftBtnBackground);

			activity.callback.activity.rightBtnBackground.mutate().setAlpha(255-alpha);
			activity.callback.activity.rightBtn.setBackgroundDrawable( activity.callback.activity.rightBtnBackground);
		}


		// For example, with top 0 the title bar is clear, and at fixedWidth it is fully opaque at
		// 255.
		activity.callback.activity.titleBarBackground.setAlpha(top * 255 / activity.callback.activity.fixedWidth + 0);


	}

}
