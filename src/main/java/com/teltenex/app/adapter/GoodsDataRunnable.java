/*
 * Acts on the stored add-to-cart response. Unless flag is "0", it rebuilds the spec list from
 * brandItems and opens the spec popup. With flag "0" it shows a toast saying the item is in the
 * cart and broadcasts the new cart count.
 */
package com.teltenex.app.adapter;

import android.content.Intent;

import com.teltenex.app.activity.GoodsActivity;
import com.teltenex.app.model.Brand;

import org.json.JSONObject;

/**
 * 点击添加到购物车按钮提交相关信息后返回消息
 */
class GoodsDataRunnable implements Runnable {
        GoodsDataRunnable(GoodsDataCallback callback) {
            this.callback = callback;
        }

        final GoodsDataCallback callback;

        @Override
        public void run() {
            // A null flag takes the popup path too, the same as any value other than "0".
            if ((this.callback.outerAdapter.flag == null) || (!"0".equals(this.callback.outerAdapter.flag))) {
                // Clears the same list object the popup listeners later read, then refills it in
                // server order.
                this.callback.outerAdapter.specList.clear();
                // When brandItems is absent or empty, the list stays empty when it is passed to
                // showSpecPopup.
                if ((this.callback.outerAdapter.brandItems != null) && (this.callback.outerAdapter.brandItems.length() > 0)) {
                    for (int i = 0; i < this.callback.outerAdapter.brandItems.length(); ++i) {
                        JSONObject object = callback.outerAdapter.brandItems.optJSONObject(i);
                        Brand brand = new Brand(object);
                        // selectedSpec is set from the matching entry here, and showSpecPopup
                        // picks it again by the same id.
                        if (brand.brandId == callback.outerAdapter.selectedBrandId) {
                            callback.outerAdapter.selectedSpec = brand;
                        }
                        callback.outerAdapter.specList.add(brand);
                    }

                }
                /**
                //显示spec详情界面
                 */
                callback.outerAdapter.showSpecPopup(callback.outerAdapter.specList);
                return;
            }

            ((GoodsActivity) this.callback.outerAdapter.context).showToastOnMain("已加入购物车");
            // Receivers of this action get the count from all_select_num under the key
            // "shoppingCartNum".
            Intent intent = new Intent("com.teltenex.app.adapter.GoodsAdapter");
            intent.putExtra("shoppingCartNum", callback.outerAdapter.shoppingCartNum);
            callback.outerAdapter.context.sendBroadcast(intent);
        }
    }
