/*
 * Redraws the cart screen from the state CartListResponseHandler stored. It always returns to view
 * mode with no selection, hides the logged-out layout and broadcasts totalPrice under the
 * HomeCartActivity action. With goods present it shows the list, the submit bar, the edit menu and
 * the total. With goodsList empty it shows the empty layout, hides the menu and list, and prints a
 * zero total.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.view.View;

import com.teltenex.app.R;
import com.teltenex.app.utils.CommonUtil2;

/** 基础数据获取且完成列表页面设置 */
class CartListUpdateRunnable implements Runnable {

    final CartListResponseHandler handler;

    CartListUpdateRunnable(CartListResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // The reset runs on every reload, including one that starts in edit mode, so
        // selectedPositions never point into the previous list.
        this.handler.activity.editMode = false;
        this.handler.activity.setMenuText("编辑");
        this.handler.activity.selectAllLayout.setVisibility(View.GONE);

        this.handler.activity.allSelected = false;
        this.handler.activity.selectedPositions.clear();

        this.handler.activity.selectAllIcon.setBackgroundResource(R.drawable.yxt_y_mine_icon_information_unselect);

        this.handler.activity.emptyOnLoginLayout.setVisibility(View.GONE);
        this.handler.activity.mainActivityLayout.setVisibility(View.VISIBLE);

        // 主页面上面添加的数量
        Intent intent = new Intent("HomeCartActivity");
        intent.putExtra("shoppingCartNum", this.handler.activity.totalPrice);
        this.handler.activity.sendBroadcast(intent);

        // 购物车不为空
        if (this.handler.activity.goodsList.size() > 0) {
            this.handler.activity.emptyLayout.setVisibility(View.GONE);
            this.handler.activity.submitLayout.setVisibility(View.VISIBLE);
            this.handler.activity.listView.setVisibility(View.VISIBLE);
            // 右上角具有编辑按钮
            this.handler.activity.setMenuVisible(true);
            this.handler.activity.cartAdapter.setShowEmptyInfo(true);
            // The adapter receives the activity's goodsList itself, which CartListResponseHandler
            // clears and refills on the next reply.
            this.handler.activity.cartAdapter.setItems(this.handler.activity.goodsList);
            this.handler.activity.cartAdapter.notifyDataSetChanged();

            // 商品总计
            this.handler.activity.originalPriceText.setText(this.handler.activity.getString(R.string.price_1, CommonUtil2.formatCents(this.handler.activity.totalCents)));
        } else {
            this.handler.activity.emptyLayout.setVisibility(View.VISIBLE);
            // 右上角没有编辑按钮
            this.handler.activity.setMenuVisible(false);
            this.handler.activity.submitLayout.setVisibility(View.GONE);
            this.handler.activity.listView.setVisibility(View.GONE);

            this.handler.activity.originalPriceText.setText(this.handler.activity.getString(R.string.price_1, CommonUtil2.formatCents(0)));
        }
    }

}
