/*
 * Toggles the cart between view and edit mode from the top-right menu button. Both directions
 * first drop every selection and reset the select-all icon. They then change editMode, the menu
 * label, the select-all bar and each item's editable flag together, and finally redraw the list so
 * the rows pick up the new flags.
 */
package com.teltenex.app.activity;

import android.view.View;

import com.teltenex.app.R;

/** 右上角点击按钮：编辑 */
class CartEditToggleListener implements View.OnClickListener {

    final HomeCartActivity activity;

    CartEditToggleListener(HomeCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.allSelected = false;
        this.activity.selectedPositions.clear();

        this.activity.selectAllIcon.setBackgroundResource(R.drawable.yxt_y_mine_icon_information_unselect);
        for (int i = 0; i < this.activity.cartAdapter.items.size(); i++) {
            this.activity.cartAdapter.items.get(i).selected = false;
        }

        // editMode is read before it is changed, so a click in view mode enters edit mode and a
        // click in edit mode leaves it.
        if (!this.activity.editMode) {
            this.activity.setMenuText("完成");
            // 编辑
            this.activity.editMode = true;

            this.activity.selectAllLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < this.activity.cartAdapter.items.size(); i++) {
                this.activity.cartAdapter.items.get(i).editable = true;
            }
        } else {
            // 完成
            this.activity.setMenuText("编辑");
            this.activity.editMode = false;

            this.activity.selectAllLayout.setVisibility(View.GONE);
            for (int i = 0; i < this.activity.cartAdapter.items.size(); i++) {
                this.activity.cartAdapter.items.get(i).editable = false;
            }
        }

        this.activity.cartAdapter.notifyDataSetChanged();

    }

}
