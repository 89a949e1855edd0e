/*
 * Handles the "itemToUpdateShoppingCart" response. A code other than "0" is ignored. When
 * errorCode is set, errorMsg is shown as a toast. Otherwise flag, brandItems, the selected spec id
 * and the cart count are copied into the adapter, and GoodsDataRunnable is posted through MApp.
 */
package com.teltenex.app.adapter;

import android.text.TextUtils;

import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.MApp;
import com.teltenex.app.activity.GoodsActivity;
import com.teltenex.app.net.BaseJsonRequest;

class GoodsDataCallback extends BaseJsonRequest {
        GoodsDataCallback(GoodsCartAdapter outerAdapter) {
            this.outerAdapter = outerAdapter;
        }

        final GoodsCartAdapter outerAdapter;

        @Override
        public void handleResponse(JSONObjectProxy response) {
            // Any other code returns silently, leaving the adapter's earlier values in place.
            if (!"0".equals(response.optString("code"))) {
                return;
            }
            if (!TextUtils.isEmpty(response.optString("errorCode"))) {
                ((GoodsActivity) outerAdapter.context).showToastOnMain(response.optString("errorMsg"));
                return;
            }
            outerAdapter.flag = response.optString("flag");
            outerAdapter.brandItems = response.optJSONArray("brandItems");
            outerAdapter.selectedBrandId = response.optInt("brandIdIsSelected");
            outerAdapter.shoppingCartNum = response.optInt("all_select_num");
            // The fields are written before posting, so the runnable reads this response's values.
            MApp.getInstance2().post(new GoodsDataRunnable(this));
        }
    }
