/*
 * Sets the buy and cart buttons and the countdown layouts from three message codes sent to this
 * Handler: 0x1111, 0x2222 and 0x3333. Each code sets activity.canBuy and the clickable state and
 * colours of buyNowBtn and shoppingCartBtn. It does the same for brandBuyNowBtn and
 * brandShoppingCartBtn when they are non-null. After any message, a stockoutFlag of 0 disables the
 * main pair again. The no-argument constructor ties handling to the Looper of the thread that
 * creates this object.
 */
package com.teltenex.app.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.teltenex.app.R;

class GoodsDetailHandler2 extends Handler {

	final HomeGoodsDetailActivity activity;

	GoodsDetailHandler2(final HomeGoodsDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The brand buttons are null-checked but buyNowBtn and shoppingCartBtn are not, so the
		// main pair must be assigned before any message arrives.
		if (msg.what == 0x1111) { // 活动未开始
			activity.canBuy = false;
			if (activity.brandBuyNowBtn != null) {
				activity.brandBuyNowBtn.setClickable(false);
				// Disabled buttons are grey with white text: #d2d2d2 for buy now and #dddddd for
				// cart.
				activity.brandBuyNowBtn.setBackgroundColor(Color.parseColor("#d2d2d2"));
				activity.brandBuyNowBtn.setTextColor(Color.parseColor("#ffffff"));
			}
			if (activity.brandShoppingCartBtn != null) {
				activity.brandShoppingCartBtn.setClickable(false);
				activity.brandShoppingCartBtn.setBackgroundColor(Color.parseColor("#dddddd"));
				activity.brandShoppingCartBtn.setTextColor(Color.parseColor("#ffffff"));
			}

			activity.buyNowBtn.setClickable(false);
			activity.buyNowBtn.setBackgroundColor(Color.parseColor("#d2d2d2"));
			activity.buyNowBtn.setTextColor(Color.parseColor("#ffffff"));
            activity.shoppingCartBtn.setClickable(false);
            activity.shoppingCartBtn.setBackgroundColor(Color.parseColor("#dddddd"));
            activity.shoppingCartBtn.setTextColor(Color.parseColor("#ffffff"));

		} else if (msg.what == 0x2222) { // 活动进行中
			// The countdown restarts from the full saleDurationMillis each time this message is
			// handled, not from any remaining time.
			activity.countdownMillis = activity.saleDurationMillis;
			// activityType is dereferenced with equals, so it must be non-null. Any type other
			// than these two leaves the three time layouts as they were.
			if (activity.goods.activityType.equals("lm_sale")) {// 惠民购秒杀的活动启动就显示倒计时
				activity.timeLayout1.setVisibility(View.GONE);
				activity.timeLayout2.setVisibility(View.VISIBLE);
				activity.timeLayout3.setVisibility(View.GONE);
			} else if (activity.goods.activityType.equals("hy_sale")) {// 惠元购活动启动是不显示倒计时的
				activity.timeLayout1.setVisibility(View.GONE);
				activity.timeLayout2.setVisibility(View.GONE);
				activity.timeLayout3.setVisibility(View.GONE);
			}

			activity.timeText2.setEndMode(2);
			activity.timeText2.setRushEnded(false);
			// splitDuration turns countdownMillis into the parts the view shows. run() is called
			// only when the view is not already running, so a repeated message refreshes the parts
			// without a second run.
			activity.timeText2.setTimeParts(activity.splitDuration(activity.countdownMillis));
			if (!activity.timeText2.isRunning()) {
				activity.timeText2.run();
			}

			activity.canBuy = true;
			if (activity.brandBuyNowBtn != null) {
				activity.brandBuyNowBtn.setClickable(true);
				// Enabled state: buy now turns red (#fc2738) and cart takes the yxt_yellow_color
				// resource, both clickable.
				activity.brandBuyNowBtn.setBackgroundColor(Color.parseColor("#fc2738"));
				activity.brandBuyNowBtn.setTextColor(Color.parseColor("#ffffff"));
			}
			if (activity.brandShoppingCartBtn != null) {
				activity.brandShoppingCartBtn.setClickable(true);
				activity.brandShoppingCartBtn.setBackgroundColor(activity.getResources().getColor(R.color.yxt_yellow_color));
				activity.brandShoppingCartBtn.setTextColor(Color.parseColor("#ffffff"));
			}

			activity.buyNowBtn.setClickable(true);
			activity.buyNowBtn.setBackgroundColor(Color.parseColor("#fc2738"));
			activity.buyNowBtn.setTextColor(Color.parseColor("#ffffff"));
            activity.shoppingCartBtn.setClickable(true);
            activity.shoppingCartBtn.setBackgroundColor(activity.getResources().getColor(R.color.yxt_yellow_color));
            activity.shoppingCartBtn.setTextColor(Color.parseColor("#ffffff"));

		} else if (msg.what == 0x3333) { // 活动结束
			// This branch leaves timeText2 alone; only layout visibility, canBuy and the buttons
			// change.
			if (activity.goods.activityType.equals("lm_sale")) {// 惠民购 活动结束 倒计时是固定时间 这里就显示固定时间
				activity.timeLayout1.setVisibility(View.GONE);
				activity.timeLayout2.setVisibility(View.GONE);
				activity.timeLayout3.setVisibility(View.VISIBLE);
			} else if (activity.goods.activityType.equals("hy_sale")) {// 惠元购活动启动是不显示倒计时的
				activity.timeLayout1.setVisibility(View.GONE);
				activity.timeLayout2.setVisibility(View.GONE);
				activity.timeLayout3.setVisibility(View.GONE);
			}
			// canBuy is cleared before the buttons are greyed, matching the first branch.
			activity.canBuy = false;

			if (activity.brandBuyNowBtn != null) {
				activity.brandBuyNowBtn.setClickable(false);
				activity.brandBuyNowBtn.setBackgroundColor(Color.parseColor("#d2d2d2"));
				activity.brandBuyNowBtn.setTextColor(Color.parseColor("#ffffff"));
			}		
			if (activity.brandShoppingCartBtn != null) {
				activity.brandShoppingCartBtn.setClickable(false);
				activity.brandShoppingCartBtn.setBackgroundColor(Color.parseColor("#dddddd"));
				activity.brandShoppingCartBtn.setTextColor(Color.parseColor("#ffffff"));
			}

			activity.buyNowBtn.setClickable(false);
			activity.buyNowBtn.setBackgroundColor(Color.parseColor("#d2d2d2"));
			activity.buyNowBtn.setTextColor(Color.parseColor("#ffffff"));
            activity.shoppingCartBtn.setClickable(false);
            activity.shoppingCartBtn.setBackgroundColor(Color.parseColor("#dddddd"));
            activity.shoppingCartBtn.setTextColor(Color.parseColor("#ffffff"));
		}

		// Runs after every message, so a stockoutFlag of 0 overrides the enabled state set for
		// 0x2222. Only the main button pair is changed here; the brand buttons keep whatever the
		// branch above set.
		if (activity.goods.stockoutFlag == 0) {
			// 商品已售罄

			activity.canBuy = false;

			// Example: 0x2222 with stockoutFlag 0 ends with canBuy false and the main pair
			// unclickable, while brandBuyNowBtn stays red and clickable.
			activity.buyNowBtn.setClickable(false);
			activity.buyNowBtn.setBackgroundColor(Color.parseColor("#dddddd"));
			activity.buyNowBtn.setTextColor(Color.parseColor("#ffffff"));

            activity.shoppingCartBtn.setClickable(false);
            activity.shoppingCartBtn.setBackgroundColor(Color.parseColor("#d2d2d2"));
            activity.shoppingCartBtn.setTextColor(Color.parseColor("#ffffff"));

		}

	}

}
