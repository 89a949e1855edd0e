/*
 * Handles a spec tag tap in the popup. It resets the quantity to 1 and highlights only the spec
 * view with the same tag as the tapped view. It looks up the Brand whose brandId equals that tag
 * as an int, stores it as selectedSku, and loads its image into popImg. Finally it shows a price
 * picked by activityType "lm_sale" first and the member flag second.
 */
package com.teltenex.app.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.teltenex.app.R;
import com.teltenex.app.model.Brand;
import com.teltenex.app.model.UserInfo;
import com.teltenex.app.utils.CommonUtil2;
import com.nostra13.universalimageloader.core.ImageLoader;

class SpecTagSelectListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // The quantity starts again at 1 for the newly chosen SKU and is shown in popNum straight
        // away.
        activity.goodsDetail.rank = 1;
        activity.popNum.setText(String.valueOf(activity.goodsDetail.rank));
        // Tags are compared as strings; a null tag on the tapped view or on any spec view makes
        // toString throw.
        for (TextView textView : activity.specViews) {
            String v_tag = v.getTag().toString();
            String textView_tag = textView.getTag().toString();
            if (textView_tag.equals(v_tag)) {
                textView.setSelected(true);
            } else {
                textView.setSelected(false);
            }
        }
        for (Brand sku : activity.goodsDetail.relatedGoods) {
            // Integer.parseInt throws on a non-numeric tag. Tag "3" matches the Brand with brandId
            // 3; with no match, the earlier SKU, image and price are left as they were.
            if (sku.brandId == Integer.parseInt(v.getTag().toString())) {
                activity.selectedSku = sku;
                ImageLoader.getInstance().displayImage(
                        activity.selectedSku.brandImgUrl,
                        activity.popImg);
                // activityType must not be null here. The "lm_sale" case overrides membership:
                // memberPrice is shown in red, and the rush icon is set and made visible.
                if (activity.goodsDetail.activityType.equals("lm_sale")) {
                    // 限量抢购
                    activity.popPriceStatus.setVisibility(View.VISIBLE);
                    activity.popPrice
                            .setText(activity.getString(R.string.price_1, CommonUtil2.formatCents(activity.selectedSku.memberPrice)));
                    activity.popPrice.setTextColor(Color
                            .parseColor("#ED4C59"));
                    activity.popPriceStatus
                            .setImageResource(R.drawable.yxt_y_elife_detail_icon_price_rush);
                } else {
                    // Members, flag 1, see memberPrice in grey, and the status icon view is
                    // hidden.
                    if (UserInfo.getMemberFlag() == 1) {
                        // 会员
                        activity.popPriceStatus
                                .setVisibility(View.GONE);
                        activity.popPrice.setText(activity.getString(R.string.price_1,
                                CommonUtil2.formatCents(activity.selectedSku.memberPrice)));
                        activity.popPrice.setTextColor(Color
                                .parseColor("#434343"));
                        activity.popPriceStatus
                                .setImageResource(R.drawable.yxt_y_elife_detail_icon_price_vip);
                    } else {
                        // Non-members see origPrice in grey. Prices go through
                        // CommonUtil2.formatCents before being placed in the price_1 string.
                        activity.popPriceStatus
                                .setVisibility(View.GONE);
                        activity.popPrice.setText(activity.getString(R.string.price_1,
                                CommonUtil2.formatCents(activity.selectedSku.origPrice)));
                        activity.popPrice.setTextColor(Color
                                .parseColor("#434343"));
                        activity.popPriceStatus
                                .setVisibility(View.GONE);
                    }
                }
            }
        }

    }

    SpecTagSelectListener(FoodsMAllCooperDetailActivity ctx) {
        this.activity = ctx;
    }

    private final FoodsMAllCooperDetailActivity activity;
}
