/*
 * Sets the buy and add-to-cart buttons of FoodsMAllCooperDetailActivity, and the visible time
 * layout, according to the sale phase carried in msg.what. 4369 disables the buttons, 8738 starts
 * the countdown and enables them, and 13107 shows the third time layout and disables them. Two
 * checks then run for every message, including unknown codes: a stockoutFlag of 0 or a false
 * cooperAvailable disables the main buttons and clears buyEnabled again. The popup buttons are
 * changed only by the three phase branches, and only once they exist.
 */
package com.teltenex.app.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.teltenex.app.R;

class FoodsMallCooperDetailHandler extends Handler {

    final FoodsMAllCooperDetailActivity activity;

    FoodsMallCooperDetailHandler(FoodsMAllCooperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // 禁用按钮
        if (msg.what == 4369) {
            // This phase only disables. Popup buttons are greyed only if they have been created,
            // the main buttons always are, and the time layouts are left as they were.
            activity.buyEnabled = false;
            if (activity.popBuyNowBtn != null) {
                activity.popBuyNowBtn.setClickable(false);
                activity.popBuyNowBtn.setBackgroundColor(Color.parseColor("#d2d2d2"));
                activity.popBuyNowBtn.setTextColor(Color.parseColor("#ffffff"));
            }
            if (activity.popCartBtn != null) {
                activity.popCartBtn.setClickable(false);
                activity.popCartBtn.setBackgroundColor(Color.parseColor("#dddddd"));
                activity.popCartBtn.setTextColor(Color.parseColor("#ffffff"));
            }
            activity.buyNowBtn.setClickable(false);
            activity.buyNowBtn.setBackgroundColor(Color.parseColor("#d2d2d2"));
            activity.buyNowBtn.setTextColor(Color.parseColor("#ffffff"));

            activity.shoppingCartBtn.setClickable(false);
            activity.shoppingCartBtn.setBackgroundColor(Color.parseColor("#dddddd"));
            activity.shoppingCartBtn.setTextColor(Color.parseColor("#ffffff"));
        } else if (msg.what == 8738) {
            // 启动倒计时并启用按钮
            activity.countdownMillis = activity.saleDurationMillis;

            // The countdown starts from saleDurationMillis, copied into countdownMillis just
            // above. "lm_sale" shows only timeLayout2, "hy_sale" hides all three, and any other
            // activityType leaves the layouts unchanged.
            if (activity.goodsDetail.activityType.equals("lm_sale")) {
                //倒计时
                activity.timeLayout1.setVisibility(View.GONE);
                activity.timeLayout2.setVisibility(View.VISIBLE);
                activity.timeLayout3.setVisibility(View.GONE);
            } else if(activity.goodsDetail.activityType.equals("hy_sale")){
                activity.timeLayout1.setVisibility(View.GONE);
                activity.timeLayout2.setVisibility(View.GONE);
                activity.timeLayout3.setVisibility(View.GONE);
            }
            // timeText2 gets its end mode, a cleared rush-ended flag and the split duration before
            // run. run is called only when it is not already running, so a repeated 8738 updates
            // the time parts without calling run a second time.
            activity.timeText2.setEndMode(2);
            activity.timeText2.setRushEnded(false);
            activity.timeText2.setTimeParts(activity.splitDuration(activity.countdownMillis));

            if (!activity.timeText2.isRunning()) {
                activity.timeText2.run();
            }

            // The enabled state uses red for buy and the yellow resource colour for the cart, on
            // both the popup and the main buttons.
            activity.buyEnabled = true;
            if (activity.popBuyNowBtn != null) {
                activity.popBuyNowBtn.setClickable(true);
                activity.popBuyNowBtn.setBackgroundColor(Color.parseColor("#fc2738"));
                activity.popBuyNowBtn.setTextColor(Color.parseColor("#ffffff"));
            }
            if (activity.popCartBtn != null) {
                activity.popCartBtn.setClickable(true);
                activity.popCartBtn.setBackgroundColor(activity.getResources().getColor(R.color.yxt_yellow_color));
                activity.popCartBtn.setTextColor(Color.parseColor("#ffffff"));
            }
            activity.buyNowBtn.setClickable(true);
            activity.buyNowBtn.setBackgroundColor(Color.parseColor("#fc2738"));
            activity.buyNowBtn.setTextColor(Color.parseColor("#ffffff"));

            activity.shoppingCartBtn.setClickable(true);
            activity.shoppingCartBtn.setBackgroundColor(activity.getResources().getColor(R.color.yxt_yellow_color));
            activity.shoppingCartBtn.setTextColor(Color.parseColor("#ffffff"));
        } else if (msg.what == 13107) {
            // "lm_sale" switches to timeLayout3 alone, and "hy_sale" again hides all three
            // layouts.
            if (activity.goodsDetail.activityType.equals("lm_sale")) {
                activity.timeLayout1.setVisibility(View.GONE);
                activity.timeLayout2.setVisibility(View.GONE);
                activity.timeLayout3.setVisibility(View.VISIBLE);
            } else if(activity.goodsDetail.activityType.equals("hy_sale")){
                activity.timeLayout1.setVisibility(View.GONE);
                activity.timeLayout2.setVisibility(View.GONE);
                activity.timeLayout3.setVisibility(View.GONE);
            }
            // Same disabled state as the 4369 branch, including the null checks on the popup
            // buttons.
            activity.buyEnabled = false;
            if (activity.popBuyNowBtn != null) {
                activity.popBuyNowBtn.setClickable(false);
                activity.popBuyNowBtn.setBackgroundColor(Color.parseColor("#d2d2d2"));
                activity.popBuyNowBtn.setTextColor(Color.parseColor("#ffffff"));
            }
            if (activity.popCartBtn != null) {
                activity.popCartBtn.setClickable(false);
                activity.popCartBtn.setBackgroundColor(Color.parseColor("#dddddd"));
                activity.popCartBtn.setTextColor(Color.parseColor("#ffffff"));
            }
            activity.buyNowBtn.setClickable(false);
            activity.buyNowBtn.setBackgroundColor(Color.parseColor("#d2d2d2"));
            activity.buyNowBtn.setTextColor(Color.parseColor("#ffffff"));

            activity.shoppingCartBtn.setClickable(false);
            activity.shoppingCartBtn.setBackgroundColor(Color.parseColor("#dddddd"));
            activity.shoppingCartBtn.setTextColor(Color.parseColor("#ffffff"));
        }
        // 库存等于0时也禁用按钮
        if (activity.goodsDetail.stockoutFlag == 0) {
            // This check applies after any branch. For example, 8738 with stockoutFlag 0 leaves
            // the popup buttons enabled in red and yellow, while the main buttons end up grey and
            // buyEnabled ends up false.
            activity.buyEnabled = false;
            activity.buyNowBtn.setClickable(false);
            activity.buyNowBtn.setBackgroundColor(Color.parseColor("#dddddd"));
            activity.buyNowBtn.setTextColor(Color.parseColor("#ffffff"));

            activity.shoppingCartBtn.setClickable(false);
            activity.shoppingCartBtn.setBackgroundColor(Color.parseColor("#d2d2d2"));
            activity.shoppingCartBtn.setTextColor(Color.parseColor("#ffffff"));
        }

        // 当合作社过期时，要禁用按钮
        if (!activity.cooperAvailable) {
            // Same override when cooperAvailable is false. It runs after the stock check, so with
            // both conditions true the result is the same.
            activity.buyEnabled = false;
            activity.buyNowBtn.setClickable(false);
            activity.buyNowBtn.setBackgroundColor(Color.parseColor("#dddddd"));
            activity.buyNowBtn.setTextColor(Color.parseColor("#ffffff"));

            activity.shoppingCartBtn.setClickable(false);
            activity.shoppingCartBtn.setBackgroundColor(Color.parseColor("#d2d2d2"));
            activity.shoppingCartBtn.setTextColor(Color.parseColor("#ffffff"));
        }
    }
}
