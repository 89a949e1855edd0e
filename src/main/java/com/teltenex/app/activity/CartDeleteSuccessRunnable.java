/*
 * Resets the cart screen after a successful delete, on the thread it is posted to. It shows the
 * new total, clears every selection and leaves edit mode, then reloads the cart, broadcasts the
 * item count and closes the confirm dialog.
 */
package com.teltenex.app.activity;

import com.teltenex.app.R;
import com.teltenex.app.utils.CommonUtil2;

import android.content.Intent;
import android.view.View;

/** 删除成功 */
class CartDeleteSuccessRunnable implements Runnable {
    final CartDeleteResponseHandler handler;
    /**
     * Cart total taken from the reply's all_money, kept in the units CommonUtil2.formatCents
     * expects.
     */
    private final int allMoney;

    CartDeleteSuccessRunnable(CartDeleteResponseHandler handler, int allMoney) {
        this.handler = handler;
        this.allMoney = allMoney;
    }

    @Override
    public void run() {
        // 商品总计
        this.handler.listener.activity.originalPriceText.setText("￥" + CommonUtil2.formatCents(this.allMoney));
        this.handler.listener.activity.selectedPositions.clear();
        for (int i = 0; i < this.handler.listener.activity.cartAdapter.items.size(); i++) {
            this.handler.listener.activity.cartAdapter.items.get(i).selected = false;
        }

        this.handler.listener.activity.editMode = false;

        this.handler.listener.activity.selectAllIcon.setBackgroundResource(R.drawable.yxt_y_mine_icon_information_unselect);
        this.handler.listener.activity.setMenuText("编辑");
        this.handler.listener.activity.selectAllLayout.setVisibility(View.GONE);

        // 基础数据获取且完成列表页面设置
        this.handler.listener.activity.requestCartData();
        // 广播发送更新购物车数量
        Intent intent = new Intent("com.teltenex.app.adapter.GoodsAdapter");
        // totalPrice was set from all_select_num by CartDeleteResponseHandler, so this broadcast
        // carries the selected count, not a price.
        intent.putExtra("shoppingCartNum", this.handler.listener.activity.totalPrice);
        this.handler.listener.activity.sendBroadcast(intent);

        this.handler.listener.activity.confirmDialog.dismiss();
    }

}
