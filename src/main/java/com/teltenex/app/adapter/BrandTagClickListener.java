/*
 * Switches the popup to the tapped brand: it resets the quantity to 1, marks only the matching tag
 * as selected, then swaps in that brand's picture and price. It reads and writes
 * FoodsCooperAdapter2 views and fields set up for the popup, so the popup must be built before a
 * tag can call it.
 */
package com.teltenex.app.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.teltenex.app.R;
import com.teltenex.app.model.Brand;
import com.teltenex.app.model.UserInfo;
import com.teltenex.app.utils.CommonUtil2;

class BrandTagClickListener implements View.OnClickListener {
    final FoodsCooperAdapter2 adapter;

    BrandTagClickListener(FoodsCooperAdapter2 adapter2) {this.adapter = adapter2;}

    public void onClick(View v) {
        adapter.quantity = 1;
        adapter.quantityText.setText(String.valueOf(adapter.quantity));
        for (TextView tv : adapter.specTextViews) {
            // Tags are compared as text, so an Integer tag and a String tag with the same digits
            // still match.
            if (tv.getTag().toString().equals(v.getTag().toString())) {
                tv.setSelected(true);
            } else {
                tv.setSelected(false);
            }
        }
        for (Object goods : adapter.goodsList) {
            // The clicked view's tag must parse as an int brand id, or parseInt throws.
            if (((Brand) goods).brandId == Integer.parseInt(v.getTag().toString())) {
                adapter.selectedItem = (Brand) goods;
                CommonUtil2.loadAvatar(adapter.context,
                            adapter.selectedItem.brandImgUrl, adapter.popImage);
                adapter.priceStatusImage.setVisibility(View.GONE);
                // Member flag 1 shows memberPrice and any other value shows origPrice; the status
                // image was just hidden and neither branch makes it visible again.
                if (UserInfo.getMemberFlag() == 1) {
                    adapter.priceText.setText(adapter.context.getString(R.string.price_1, CommonUtil2.formatCents(adapter.selectedItem.memberPrice)));
                    adapter.priceText.setTextColor(Color.parseColor("#434343"));
                    adapter.priceStatusImage.setImageResource(R.drawable.yxt_y_elife_detail_icon_price_vip);
                } else {
                    adapter.priceText.setText(adapter.context.getString(R.string.price_1, CommonUtil2.formatCents(adapter.selectedItem.origPrice)));
                    adapter.priceText.setTextColor(Color.parseColor("#434343"));
                    adapter.priceStatusImage.setVisibility(View.GONE);
                }
            }
        }
    }
}
