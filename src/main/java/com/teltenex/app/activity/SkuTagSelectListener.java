/*
 * Click handler for a spec tag in the popup. It sets the quantity back to 1, selects only the spec
 * view whose tag equals the tapped view's tag, and makes the matching Brand from relatedGoods the
 * activity's selectedSku. Then it shows that SKU's image and a price chosen by sale type and
 * membership.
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

class SkuTagSelectListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {

        // Each SKU change starts the quantity at 1 again and shows it in popNum before anything
        // else.
        activity.goodsDetail.rank = 1;
        activity.popNum.setText(String.valueOf(activity.goodsDetail.rank));

        // Matching is by tag string, so each spec view and the tapped view must carry a non-null
        // tag.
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
            // The tag is parsed as an int and compared with brandId, so a non-numeric tag throws
            // NumberFormatException. With tag "7", the Brand whose brandId is 7 is chosen. If none
            // matches, the previous selection and price stay on screen.
            if (sku.brandId == Integer.parseInt(v.getTag().toString())) {
                activity.selectedSku = sku;

                ImageLoader.getInstance().displayImage(
                        activity.selectedSku.brandImgUrl, activity.popImg);

                // activityType must be non-null. An "lm_sale" goods item always shows memberPrice
                // in red with the visible rush icon, whatever the member flag is.
                if (activity.goodsDetail.activityType.equals("lm_sale")) {
                    // 限量抢购
                    activity.popPriceStatus.setVisibility(View.VISIBLE);
                    activity.popPrice.setText(activity.getString(
                            R.string.price_1,
                            CommonUtil2.formatCents(activity.selectedSku.memberPrice)));
                    activity.popPrice.setTextColor(Color.parseColor("#ED4C59"));
                    activity.popPriceStatus
                            .setImageResource(R.drawable.yxt_y_elife_detail_icon_price_rush);
                } else {
                    // Members, flag 1, get memberPrice in grey with the status icon view hidden.
                    if (UserInfo.getMemberFlag() == 1) {
                        // 会员
                        activity.popPriceStatus.setVisibility(View.GONE);
                        activity.popPrice.setText(activity.getString(
                                R.string.price_1,
                                CommonUtil2.formatCents(activity.selectedSku.memberPrice)));
                        activity.popPrice.setTextColor(Color.parseColor("#434343"));
                        activity.popPriceStatus
                                .setImageResource(R.drawable.yxt_y_elife_detail_icon_price_vip);
                    } else {
                        // Non-members get origPrice in grey. Each price goes through
                        // CommonUtil2.formatCents into the price_1 string resource.
                        activity.popPriceStatus.setVisibility(View.GONE);
                        activity.popPrice.setText(activity.getString(
                                R.string.price_1,
                                CommonUtil2.formatCents(activity.selectedSku.origPrice)));
                        activity.popPrice.setTextColor(Color.parseColor("#434343"));
                        activity.popPriceStatus.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    SkuTagSelectListener(FoodsMAllCooperDetailActivity activity) {
        this.activity = activity;
    }

    private final FoodsMAllCooperDetailActivity activity;

}
