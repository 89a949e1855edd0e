/*
 * Runs when a SKU label in the popup is tapped. It sets the quantity back to 1 and selects only
 * the label whose tag equals the tapped view's tag. The Brand with the matching brandId becomes
 * selectedSku, whose image and price then fill the popup. It reads activity.skuTexts and
 * goods.relatedGoods, which must be filled beforehand.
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

/**
 * 点击规格分类
 * 
 */
class SpecSelectSecondClickListener implements View.OnClickListener {

	final HomeGoodsDetailActivity activity;

	SpecSelectSecondClickListener(final HomeGoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		// The quantity restarts at 1 on every tap, including a repeat tap on the current SKU.
		activity.goods.rank = 1;
		activity.popNumText.setText(String.valueOf(activity.goods.rank));

		for (final TextView skuText : activity.skuTexts) {
			// Matching is by string tag, so a null tag on any label or on the tapped view throws;
			// e.g. tapping tag "7" deselects every label except "7".
			if (skuText.getTag().toString().equals(v.getTag().toString())) {
				skuText.setSelected(true);
			} else {
				skuText.setSelected(false);
			}
		}

		for (final Brand brand : activity.goods.relatedGoods) {
			// The tapped tag must be a valid int for parseInt. With no matching brandId, the
			// earlier selectedSku and its price remain shown.
			if (brand.brandId == Integer.parseInt(v.getTag().toString())) {
				activity.selectedSku = brand;

				ImageLoader.getInstance().displayImage(activity.selectedSku.brandImgUrl, activity.popImage);

				// 弹出窗口的商品价格
				if (activity.goods.activityType.equals("lm_sale")) {
					// 惠民购商品
					activity.popPriceStatusImage.setVisibility(View.VISIBLE);
					// Price rule: lm_sale shows memberPrice in red with the rush icon; members
					// (flag 1) see memberPrice with the icon hidden; everyone else sees origPrice.
					// All go through CommonUtil2.formatCents and price_1.
					activity.popPriceText.setText(activity.getString(R.string.price_1, CommonUtil2.formatCents(activity.selectedSku.memberPrice)));
					activity.popPriceText.setTextColor(Color.parseColor("#ED4C59"));
					activity.popPriceStatusImage.setImageResource(R.drawable.yxt_y_elife_detail_icon_price_rush);
				} else if (UserInfo.getMemberFlag() == 1) {
					// 会员
					activity.popPriceStatusImage.setVisibility(View.GONE);
					activity.popPriceText.setText(activity.getString(R.string.price_1, CommonUtil2.formatCents(activity.selectedSku.memberPrice)));
					activity.popPriceText.setTextColor(Color.parseColor("#434343"));
					activity.popPriceStatusImage.setImageResource(R.drawable.yxt_y_elife_detail_icon_price_vip);
				} else {
					// 普通会员
					activity.popPriceStatusImage.setVisibility(View.GONE);
					activity.popPriceText.setText(activity.getString(R.string.price_1, CommonUtil2.formatCents(activity.selectedSku.origPrice)));
					activity.popPriceText.setTextColor(Color.parseColor("#434343"));
					activity.popPriceStatusImage.setVisibility(View.GONE);
				}

			}
		}
	}
}
