/*
 * Handles a tap on one SKU option in the goods detail popup. The tapped view's tag holds the SKU's
 * brandId as text. That tag is compared with each option view's tag to set the selected state, and
 * with goods.relatedGoods to pick selectedSku, whose image and price are then shown.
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

class SpecClickListener implements View.OnClickListener {
	final HomeGoodsDetailActivity activity;
	SpecClickListener(HomeGoodsDetailActivity activity) {
		this.activity = activity;
	}
  @Override
  public void onClick(View v) {
    // Switching SKU always resets the quantity to 1 and shows it.
    activity.goods.rank = 1;
    activity.popNumText.setText(String.valueOf(activity.goods.rank));

    for (TextView textView : activity.skuTexts) {
      // Tags are compared as strings; the matching option is selected and all others are
      // deselected.
      if (textView.getTag().toString().equals(v.getTag().toString())) {
        textView.setSelected(true);
      } else {
        textView.setSelected(false);
      }
    }

    for (Brand recommendBrand : activity.goods.relatedGoods) {
      // The tag must parse as an int, or parseInt throws; it is parsed again for each brand
      // checked.
      if (recommendBrand.brandId == Integer.parseInt(v.getTag().toString())) {
        activity.selectedSku = recommendBrand;
        ImageLoader.getInstance()
            .displayImage(activity.selectedSku.brandImgUrl, activity.popImage);

        // Price rule: activity type "lm_sale" shows the member price in #ED4C59 with the rush
        // badge. Otherwise member flag 1 shows the member price with the VIP image set but hidden.
        // Anyone else sees the original price. activityType must be non-null here.
        if (activity.goods.activityType.equals("lm_sale")) { // 乐秒
          activity.popPriceStatusImage.setVisibility(View.VISIBLE);
          activity.popPriceText.setText(
              activity.getString(R.string.price_1, CommonUtil2.formatCents(activity.selectedSku.memberPrice)));
          activity.popPriceText.setTextColor(Color.parseColor("#ED4C59"));
          activity.popPriceStatusImage.setImageResource(R.drawable.yxt_y_elife_detail_icon_price_rush);
        } else if (UserInfo.getMemberFlag() == 1) { // 会员
          activity.popPriceStatusImage.setVisibility(View.GONE);
          activity.popPriceText.setText(
              activity.getString(R.string.price_1, CommonUtil2.formatCents(activity.selectedSku.memberPrice)));
          activity.popPriceText.setTextColor(Color.parseColor("#434343"));
          activity.popPriceStatusImage.setImageResource(R.drawable.yxt_y_elife_detail_icon_price_vip);
        } else { // 原价
          activity.popPriceStatusImage.setVisibility(View.GONE);
          activity.popPriceText.setText(
              activity.getString(R.string.price_1, CommonUtil2.formatCents(activity.selectedSku.origPrice)));
          activity.popPriceText.setTextColor(Color.parseColor("#434343"));
          activity.popPriceStatusImage.setVisibility(View.GONE);
        }

      }
    }
  }
  
}
