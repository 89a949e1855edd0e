/*
 * Handles a tap on a brand tag in the fruit popup. The quantity goes back to 1, only the tag with
 * the same view tag stays selected, and the brand with that id becomes selectedItem with its
 * picture and price shown. It relies on brandTags, cartItems, quantityText, priceText,
 * priceStatusImage and popImage having been set by showGoodsPopup.
 */
package com.teltenex.app.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.teltenex.app.R;
import com.teltenex.app.model.Brand;
import com.teltenex.app.model.UserInfo;
import com.teltenex.app.utils.CommonUtil2;

class FruitBrandTagClickListener implements View.OnClickListener {
    final FruitAdapter adapter;

    FruitBrandTagClickListener(FruitAdapter adapter1) { adapter = adapter1; }

    public void onClick(View v) {
        adapter.quantity = 1;
        adapter.quantityText.setText(String.valueOf(adapter.quantity));
        for (TextView tv : adapter.brandTags) {
            if (tv.getTag().toString().equals(v.getTag().toString())) {
                tv.setSelected(true);
            } else {
                tv.setSelected(false);
            }
        }
        for (Object cartItem : adapter.cartItems) {
            // The view tag is the Integer brandId set in showGoodsPopup, so its text parses back
            // to the same int.
            if (((Brand)cartItem).brandId == Integer.parseInt(v.getTag().toString())) {
                adapter.selectedItem = (Brand) cartItem;
                CommonUtil2.loadAvatar(adapter.context, adapter.selectedItem.brandImgUrl, adapter.popImage);
                adapter.priceStatusImage.setVisibility(View.GONE);
                // Member flag 1 shows memberPrice and any other value shows origPrice; the status
                // image stays hidden either way.
                if (UserInfo.getMemberFlag()==1) {
                    adapter.priceText.setText(adapter.context.getString(R.string.price_1,
                            CommonUtil2.formatCents(adapter.selectedItem.memberPrice)));
                    adapter.priceText.setTextColor(Color.parseColor("#434343"));
                    adapter.priceStatusImage.setImageResource(R.drawable.yxt_y_elife_detail_icon_price_vip);
                } else {
                    adapter.priceText.setText(adapter.context.getString(R.string.price_1,
                            CommonUtil2.formatCents(adapter.selectedItem.origPrice)));
                    adapter.priceText.setTextColor(Color.parseColor("#434343"));
                    adapter.priceStatusImage.setVisibility(View.GONE);
                }
            }
        }
    }
}
