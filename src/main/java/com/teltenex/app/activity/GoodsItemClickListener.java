/*
 * Opens HomeGoodsDetailActivity for a result under request code 3, passing the tapped goods id as
 * item_id and an empty item_id_string.
 */
package com.teltenex.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 列表商品项点击监听器，点击后跳转到商品详情页
 */
class GoodsItemClickListener implements AdapterView.OnItemClickListener {

    final GoodsActivity activity;

    GoodsItemClickListener(GoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions run one ahead of getItems(): position 3 opens item 2, and position 0
        // opens nothing.
        if (position > 0) {
            Intent intent = new Intent(activity, HomeGoodsDetailActivity.class);
            intent.putExtra("item_id", activity.goodsAdapter.getItems().get(position - 1).id);
            intent.putExtra("item_id_string", "");
            activity.startActivityForResult(intent, 3);
        }
    }

}
