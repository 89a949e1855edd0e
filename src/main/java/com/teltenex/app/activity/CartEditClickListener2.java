/*
 * Toggles ShoppingCartActivity between normal and edit mode. Either way it first drops all
 * selections and resets the select-all icon. It then flips the editing flag, menu text and
 * select-all bar, sets every cart item's editable flag to match, and refreshes the adapter so the
 * rows redraw.
 */
package com.teltenex.app.activity;

import android.view.View;

import com.teltenex.app.R;
import com.teltenex.app.model.CartSaleItem;

class CartEditClickListener2 implements View.OnClickListener {

	final ShoppingCartActivity activity;

	CartEditClickListener2(ShoppingCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Selections are cleared both when entering and when leaving edit mode, so each edit
		// session starts with nothing selected.
		this.activity.allSelected = false;
		this.activity.selectedItems.clear();
		this.activity.selectAllIcon.setBackgroundResource(R.drawable.yxt_y_mine_icon_information_unselect);
		int i;
		if(!this.activity.editing) {
			this.activity.setMenuText("完成");
			this.activity.editing = true;
			this.activity.selectAllLayout.setVisibility(View.VISIBLE);

			for(i = 0; i < this.activity.cartAdapter.items.size(); ++i) {
				((CartSaleItem)this.activity.cartAdapter.items.get(i)).editable = true;
			}
		} else {
			this.activity.setMenuText("编辑");
			this.activity.editing = false;
			this.activity.selectAllLayout.setVisibility(View.GONE);

			for(i = 0; i < this.activity.cartAdapter.items.size(); ++i) {
				((CartSaleItem)this.activity.cartAdapter.items.get(i)).editable = false;
			}
		}

		// Needed because only the item objects changed; without it, visible rows keep their old
		// editable state.
		this.activity.cartAdapter.notifyDataSetChanged();
	}
}
