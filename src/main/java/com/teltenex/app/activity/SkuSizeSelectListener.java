/*
 * Handles a tap on one spec option in the popup. It resets the quantity to 1 and marks as selected
 * only the spec view whose tag matches the tapped view's tag. It finds the Brand in
 * goodsDetail.relatedGoods whose brandId equals that tag read as an int, makes it selectedSku, and
 * loads its image into popImg. The price shown then depends on activityType "lm_sale" first and
 * the member flag second.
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

class SkuSizeSelectListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {

        // The quantity is reset so a count chosen for the previous SKU does not carry over, and
        // popNum shows the 1 at once.
        activity.goodsDetail.rank = 1;
        activity.popNum.setText(String.valueOf(activity.goodsDetail.rank));

        // Tags are compared as strings, so every spec view and the tapped view need a non-null
        // tag, or toString throws.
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
            // The tag must be an integer string, or Integer.parseInt throws a
            // NumberFormatException. A tag "12" selects the Brand with brandId 12. If no Brand
            // matches, selectedSku, the image and the price keep their earlier values.
            if (sku.brandId == Integer.parseInt(v.getTag().toString())) {
                activity.selectedSku = sku;

                ImageLoader.getInstance().displayImage(
                        activity.selectedSku.brandImgUrl,
                        activity.popImg);

                // activityType is dereferenced here and must not be null. "lm_sale" takes priority
                // over membership: everyone sees memberPrice in red with the rush icon made
                // visible.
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
                    // A member flag of 1 shows memberPrice in grey and hides the status icon view.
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
                        // Everyone else sees origPrice in grey. Every branch passes the price
                        // through CommonUtil2.formatCents before placing it in the price_1 string.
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

    SkuSizeSelectListener(FoodsMAllCooperDetailActivity activity) {
        this.activity = activity;
    }

    private final FoodsMAllCooperDetailActivity activity;
}
