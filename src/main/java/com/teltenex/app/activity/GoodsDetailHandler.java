/*
 * Main-thread handler that switches the goods detail purchase buttons between enabled and disabled
 * styling according to the message code. Message 0x2222 resets the countdown to saleDuration,
 * picks the time layout for the activity type, starts timeText2 and enables buying. Messages
 * 0x1111 and 0x3333 disable buying, and 0x3333 also switches lm_sale to the third time layout.
 * After any message, a stockoutFlag of 0 disables the main buy and cart buttons again, overriding
 * what the message set.
 */
package com.teltenex.app.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.teltenex.app.R;

/**
 * Built with the no-argument Handler constructor, so it delivers messages on the looper of the
 * thread that creates it.
 */
class GoodsDetailHandler extends Handler {

    final GoodsDetailActivity activity;

    GoodsDetailHandler(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The brand button pair is null-checked but buyNowButton and cartButton are not, so the
        // main pair must exist before any message arrives.
        if (msg.what == 0x1111) {
            activity.canBuy = false;
            if (null != activity.brandBuyNowButton) {
                activity.brandBuyNowButton.setClickable(false);
                activity.brandBuyNowButton.setBackgroundColor(Color
                        .parseColor("#d2d2d2"));
                activity.brandBuyNowButton.setTextColor(Color
                        .parseColor("#ffffff"));
            }
            if (null != activity.brandCartButton) {
                activity.brandCartButton.setClickable(false);
                activity.brandCartButton.setBackgroundColor(Color
                        .parseColor("#dddddd"));
                activity.brandCartButton.setTextColor(Color
                        .parseColor("#ffffff"));
            }
            activity.buyNowButton.setClickable(false);
            activity.buyNowButton
                    .setBackgroundColor(Color.parseColor("#d2d2d2"));
            activity.buyNowButton.setTextColor(Color.parseColor("#ffffff"));
            activity.cartButton.setClickable(false);
            activity.cartButton.setBackgroundColor(Color.parseColor("#dddddd"));
            activity.cartButton.setTextColor(Color.parseColor("#ffffff"));
        } else if (msg.what == 0x2222) {
            // Every 0x2222 message restarts countdownMillis from the full saleDuration instead of
            // continuing a previous countdown.
            activity.countdownMillis = activity.saleDuration;
            // activityType must be non-null here; any value other than lm_sale or hy_sale leaves
            // all three time layouts as they were.
            if (activity.goodsDetail.activityType.equals("lm_sale")) {
                activity.timeLayout1.setVisibility(View.GONE);
                activity.timeLayout2.setVisibility(View.VISIBLE);
                activity.timeLayout3.setVisibility(View.GONE);
            } else if (activity.goodsDetail.activityType.equals("hy_sale")) {
                activity.timeLayout1.setVisibility(View.GONE);
                activity.timeLayout2.setVisibility(View.GONE);
                activity.timeLayout3.setVisibility(View.GONE);
            }
            // timeText2 gets its end mode, a cleared rush-ended flag and the split countdown
            // before run, and run is skipped while it is already running, so repeated 0x2222
            // messages do not start it twice.
            activity.timeText2.setEndMode(2);
            activity.timeText2.setRushEnded(false);
            activity.timeText2.setTimeParts(activity.splitTime(activity.countdownMillis));
            if (!activity.timeText2.isRunning()) {
                activity.timeText2.run();
            }
            // Only this branch enables buying; both cart buttons take the yxt_yellow_color
            // resource rather than a literal colour string.
            activity.canBuy = true;

            if (null != activity.brandBuyNowButton) {
                activity.brandBuyNowButton.setClickable(true);
                activity.brandBuyNowButton.setBackgroundColor(Color
                        .parseColor("#fc2738"));
                activity.brandBuyNowButton.setTextColor(Color
                        .parseColor("#ffffff"));
            }
            if (null != activity.brandCartButton) {
                activity.brandCartButton.setClickable(true);
                activity.brandCartButton.setBackgroundColor(activity.getResources()
                        .getColor(R.color.yxt_yellow_color));
                activity.brandCartButton.setTextColor(Color
                        .parseColor("#ffffff"));
            }
            activity.buyNowButton.setClickable(true);
            activity.buyNowButton
                    .setBackgroundColor(Color.parseColor("#fc2738"));
            activity.buyNowButton.setTextColor(Color.parseColor("#ffffff"));
            activity.cartButton.setClickable(true);
            activity.cartButton.setBackgroundColor(activity.getResources().getColor(
                    R.color.yxt_yellow_color));
            activity.cartButton.setTextColor(Color.parseColor("#ffffff"));
        } else if (msg.what == 0x3333) {
            if (activity.goodsDetail.activityType.equals("lm_sale")) {
                activity.timeLayout1.setVisibility(View.GONE);
                activity.timeLayout2.setVisibility(View.GONE);
                activity.timeLayout3.setVisibility(View.VISIBLE);
            } else if (activity.goodsDetail.activityType.equals("hy_sale")) {
                activity.timeLayout1.setVisibility(View.GONE);
                activity.timeLayout2.setVisibility(View.GONE);
                activity.timeLayout3.setVisibility(View.GONE);
            }
            activity.canBuy = false;
            if (null != activity.brandBuyNowButton) {
                activity.brandBuyNowButton.setClickable(false);
                activity.brandBuyNowButton.setBackgroundColor(Color
                        .parseColor("#d2d2d2"));
                activity.brandBuyNowButton.setTextColor(Color
                        .parseColor("#ffffff"));
            }
            if (null != activity.brandCartButton) {
                activity.brandCartButton.setClickable(false);
                activity.brandCartButton.setBackgroundColor(Color
                        .parseColor("#dddddd"));
                activity.brandCartButton.setTextColor(Color
                        .parseColor("#ffffff"));
            }
            activity.buyNowButton.setClickable(false);
            activity.buyNowButton
                    .setBackgroundColor(Color.parseColor("#d2d2d2"));
            activity.buyNowButton.setTextColor(Color.parseColor("#ffffff"));
            activity.cartButton.setClickable(false);
            activity.cartButton.setBackgroundColor(Color.parseColor("#dddddd"));
            activity.cartButton.setTextColor(Color.parseColor("#ffffff"));
        }

        // Runs after every message, including unknown codes, so goodsDetail must be non-null for
        // all of them and a stocked-out item stays unbuyable even after 0x2222. Only buyNowButton
        // and cartButton are reset here; the brand pair keeps what the branch set, and the two
        // background colours are the reverse of those in the branches above.
        if (activity.goodsDetail.stockoutFlag == 0) {   //0 表示无法购买
            activity.canBuy = false;
            activity.buyNowButton.setClickable(false);
            activity.buyNowButton
                    .setBackgroundColor(Color.parseColor("#dddddd"));
            activity.buyNowButton.setTextColor(Color.parseColor("#ffffff"));
            activity.cartButton.setClickable(false);
            activity.cartButton.setBackgroundColor(Color.parseColor("#d2d2d2"));
            activity.cartButton.setTextColor(Color.parseColor("#ffffff"));
        }
    }

}
