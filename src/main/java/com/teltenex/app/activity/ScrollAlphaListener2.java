/*
 * Fades the goods detail title bar and its back and service buttons as the page scrolls. Fields
 * are reached through activity.holder.activity. The scroll offset is clamped to 0..fixedWidth. The
 * title text shows only at fixedWidth, and the title bar alpha rises linearly to 255 there. At
 * fixedHeight the buttons switch drawable sets: below it the _1 set fades out, and above it the
 * plain set fades in.
 */
package com.teltenex.app.activity;

import android.view.View;
import android.widget.ScrollView;

import com.teltenex.app.R;
import com.teltenex.app.view.ScrollListener;

class ScrollAlphaListener2 implements ScrollListener {
	final GoodsLoadedRunnable activity;
	ScrollAlphaListener2(GoodsLoadedRunnable activity) {
		this.activity = activity;
	}
	@Override
	public void onScrollChanged(ScrollView scrollView, int scrollx, int scrolly,
			int oldScrollX, int oldScrolly) {
		int top = 0;
		// Clamp example: with fixedWidth 600, scrolly 900 gives top 600, scrolly 250 gives 250,
		// and a negative offset gives 0.
		if (scrolly > activity.holder.activity.fixedWidth) {
			top = activity.holder.activity.fixedWidth;
		} else if (scrolly > 0 && scrolly <= activity.holder.activity.fixedWidth) {
			top = scrolly;
		} else {//小于0的情况
			top = 0;
		}

		if (top >= activity.holder.activity.fixedWidth) {
			activity.holder.activity.titleText.setVisibility(View.VISIBLE);
		} else {
			activity.holder.activity.titleText.setVisibility(View.GONE);
		}

		// Above fixedHeight the plain drawables fade in: with fixedHeight 200 and top 300, alpha =
		// 100*255/200 = 127.
		if(top > activity.holder.activity.fixedHeight){
			activity.holder.activity.leftBtn.setBackgroundDrawable(activity.holder.activity.getResources().getDrawable(R.drawable.yxt_goods_detail_back));
			activity.holder.activity.rightBtn.setBackgroundDrawable(activity.holder.activity.getResources().getDrawable(R.drawable.yxt_goods_detail_service));

			// Stored back so the equality branch below can reach the current drawables.
			activity.holder.activity.leftBtnBackground =  activity.holder.activity.leftBtn.getBackground();
			activity.holder.activity.rightBtnBackground =  activity.holder.activity.rightBtn.getBackground();


			int alpha;
			//向上渐变
			alpha =  (top - activity.holder.activity.fixedHeight) * 255 / activity.holder.activity.fixedHeight + 0;

			// mutate() gives this drawable its own state, so the alpha change does not spread to
			// other drawables loaded from the same resource.
			activity.holder.activity.leftBtnBackground.mutate().setAlpha(alpha);
			activity.holder.activity.leftBtn.setBackgroundDrawable( activity.holder.activity.leftBtnBackground);

			activity.holder.activity.rightBtnBackground.mutate().setAlpha(alpha);
			activity.holder.activity.rightBtn.setBackgroundDrawable( activity.holder.activity.rightBtnBackground);

		}else if(top == activity.holder.activity.fixedHeight){
			activity.holder.activity.rightBtnBackground.setAlpha(0);
			activity.holder.activity.leftBtnBackground.setAlpha(0);
		}else{
			activity.holder.activity.leftBtn.setBackgroundDrawable(activity.holder.activity.getResources().getDrawable(R.drawable.yxt_goods_detail_back_1));
			activity.holder.activity.rightBtn.setBackgroundDrawable(activity.holder.activity.getResources().getDrawable(R.drawable.yxt_goods_detail_service_1));

			activity.holder.activity.leftBtnBackground =  activity.holder.activity.leftBtn.getBackground();
			activity.holder.activity.rightBtnBackground =  activity.holder.activity.rightBtn.getBackground();

			int alpha;
			//向下渐变
			alpha =  (top* 255 / activity.holder.activity.fixedHeight + 0);

			activity.holder.activity.leftBtnBackground.mutate().setAlpha(255-alpha);
			activity.holder.activity.leftBtn.setBackgroundDrawable( activity.holder.activity.leftBtnBackground);

			activity.holder.activity.rightBtnBackground.mutate().setAlpha(255-alpha);
			activity.holder.activity.rightBtn.setBackgroundDrawable( activity.holder.activity.rightBtnBackground);
		}


		// Integer math: with fixedWidth 600 and top 300, the title bar alpha is 127.
		activity.holder.activity.titleBarBackground.setAlpha(top * 255 / activity.holder.activity.fixedWidth + 0);


	}

}
