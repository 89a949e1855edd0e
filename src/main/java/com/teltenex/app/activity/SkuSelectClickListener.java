package com.teltenex.app.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.teltenex.app.R;
import com.teltenex.app.model.Brand;
import com.teltenex.app.model.UserInfo;
import com.teltenex.app.utils.CommonUtil2;

/**
 * A spec tag in the goods detail popups: the count goes back to 1, the tapped tag is selected and
 * the popup shows that spec's image and price.
 */
class SkuSelectClickListener implements View.OnClickListener {
    final GoodsDetailActivity activity;

    SkuSelectClickListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The count goes back to 1 before anything else, so a count chosen for the previous spec
        // never carries over.
        activity.goodsDetail.rank = 1;
        activity.popNum.setText(String.valueOf(activity.goodsDetail.rank));
        for (TextView textView : activity.specViews) {
            // Tags are compared as strings; the tapped tag is selected and every other tag is
            // cleared.
            textView.setSelected(textView.getTag().toString().equals(v.getTag().toString()));
        }
        for (Brand brand : activity.goodsDetail.relatedGoods) {
            // Each spec view's tag must hold an integer brandId; a non-numeric tag throws
            // NumberFormatException here.
            if (brand.brandId == Integer.parseInt(v.getTag().toString())) {
                activity.selectedSpec = brand;
                ImageLoader.getInstance().displayImage(brand.brandImgUrl, activity.popImage);
                // 限量抢购 shows the member price in red; otherwise members see the member price
                boolean rush = activity.goodsDetail.activityType.equals("lm_sale");
                int price = rush || UserInfo.getMemberFlag() == 1 ? brand.memberPrice : brand.origPrice;
                activity.popPrice.setText(activity.getString(R.string.price_1, CommonUtil2.formatCents(price)));
                activity.popPrice.setTextColor(Color.parseColor(rush ? "#ED4C59" : "#434343"));
                activity.popPriceStatus.setVisibility(rush ? View.VISIBLE : View.GONE);
            }
        }
    }
}
