/*
 * Reacts to a tap on a spec view in the popup. It resets the quantity to 1, marks only the tapped
 * view as selected, then finds the spec with the tapped id and shows its image and price. It
 * shares specViews, specList, selectedSpec and the popup views with GoodsCartAdapter, so
 * showSpecPopup must have run first. Specs out of stock were made unclickable there and never
 * reach this handler.
 */
package com.teltenex.app.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.teltenex.app.R;
import com.teltenex.app.model.Brand;
import com.teltenex.app.model.UserInfo;
import com.teltenex.app.utils.CommonUtil2;

/**
 * 在商品详情添加到购物车时，商品规格中的点击事件
 */
class SpecClickListener implements View.OnClickListener {
        SpecClickListener(GoodsCartAdapter outerAdapter) {
            this.outerAdapter = outerAdapter;
        }

        final GoodsCartAdapter outerAdapter;

        @Override
        public void onClick(View view) {
            // The quantity goes back to 1 on every spec tap, even when the already selected spec
            // is tapped again.
            outerAdapter.quantity = 1;
            outerAdapter.numText.setText(String.valueOf(outerAdapter.quantity));
            // Tags are compared as strings; each tag is the Integer brandId set in showSpecPopup.
            for (TextView specView : outerAdapter.specViews) {
                if (specView.getTag().toString()
                        .equals(view.getTag().toString()))
                    specView.setSelected(true);
                else
                    specView.setSelected(false);
            }
            // Parses the tag back into an int to match brandId. The matching spec becomes
            // selectedSpec, which SubmitClickListener then sends, while selectedBrandId is left
            // unchanged.
            for (Object item : outerAdapter.specList) {
                if (((Brand) item).brandId == Integer
                        .parseInt(view.getTag().toString())) {
                    outerAdapter.selectedSpec = ((Brand) item);
                    CommonUtil2.loadAvatar(outerAdapter.context,
                            outerAdapter.selectedSpec.brandImgUrl,
                            outerAdapter.goodsImage);
                    outerAdapter.statusIcon.setVisibility(View.GONE);
                    // Uses the same price rule as showSpecPopup: a member flag of 1 shows
                    // memberPrice, and anything else shows origPrice.
                    if (UserInfo.getMemberFlag() == 1) {
                        outerAdapter.priceText
                                .setText(outerAdapter.context.getString(
                                        R.string.price_1, CommonUtil2
                                                .formatCents(outerAdapter.selectedSpec.memberPrice)));
                        outerAdapter.priceText
                                .setTextColor(Color.parseColor("#434343"));
                        outerAdapter.statusIcon
                                .setImageResource(R.drawable.yxt_y_elife_detail_icon_price_vip);
                    } else {
                        outerAdapter.priceText
                                .setText(outerAdapter
                                        .context
                                        .getString(R.string.price_1,
                                                CommonUtil2
                                                        .formatCents(outerAdapter.selectedSpec.origPrice)));
                        outerAdapter.priceText
                                .setTextColor(Color.parseColor("#434343"));

                        outerAdapter.statusIcon
                                .setVisibility(View.GONE);
                    }
                }
            }
        }
    }
