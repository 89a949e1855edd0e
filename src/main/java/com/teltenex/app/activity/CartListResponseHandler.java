/*
 * Parses the cart-list reply into HomeCartActivity state, then posts CartListUpdateRunnable to
 * redraw the screen. Each store object becomes a CartStore in submitGoodsList. Its goods are added
 * to the flat goodsList with the store's id, name, logo and type image written onto every item, so
 * each row carries its store data.
 */
package com.teltenex.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.MApp;
import com.teltenex.app.model.CartSaleItem;
import com.teltenex.app.model.CartStore;
import com.teltenex.app.net.BaseJsonRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** 购物车列表数据 */
class CartListResponseHandler extends BaseJsonRequest {

    final HomeCartActivity activity;

    CartListResponseHandler(HomeCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(JSONObjectProxy jsonProxy) {
        this.activity.log("json = " + jsonProxy.toString());
        JSONArray jsonArray = jsonProxy.optJSONArray("shoppingCartCooperativeItems");

        this.activity.totalCents = jsonProxy.optInt("all_money");
        this.activity.totalPrice = jsonProxy.optInt("all_select_num");
        // Both lists are cleared before parsing, so a reply without shoppingCartCooperativeItems
        // leaves goodsList empty, and the update runnable then shows the empty layout.
        this.activity.goodsList.clear();
        this.activity.submitGoodsList.clear();
        List<CartSaleItem> dataList = new ArrayList<CartSaleItem>();
        if (null != jsonArray) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                this.activity.submitGoodsList.add(new CartStore(jsonObject));
                // get(i) is the store just added, because the list was cleared and grows by one
                // each pass. The goods put into goodsList are the same objects held in that
                // store's cartGoods list.
                dataList = this.activity.submitGoodsList.get(i).cartGoods;
                int priority = this.activity.submitGoodsList.get(i).cooperativeId;
                String priorityName = this.activity.submitGoodsList.get(i).cooperativeName;
                String priorityUrl = this.activity.submitGoodsList.get(i).logoUrl;
                String priorityTag = this.activity.submitGoodsList.get(i).typeImgUrl;
                if (null != dataList && dataList.size() > 0) {
                    for (int j = 0; j < dataList.size(); j++) {
                        CartSaleItem cart = dataList.get(j);
                        cart.priority = priority;
                        cart.remark = priorityName;
                        cart.note = priorityUrl;
                        cart.tag = priorityTag;
                        this.activity.goodsList.add(cart);

                    }
                }

            }
        }
        MApp.getInstance2().post(new CartListUpdateRunnable(this));
    }

}
