/*
 * Click handler that sends the FruitAdapter's saleId, the selected item's brandId and the quantity
 * as an "updateShoppingCart" request, and lets AddToCartCallback handle the reply.
 */
package com.teltenex.app.adapter;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

class AddToCartListener implements View.OnClickListener {
  final FruitAdapter fruitAdapter;
  
  AddToCartListener(FruitAdapter paramFruitAdapter) {
    this.fruitAdapter = paramFruitAdapter;
  }
  
  public void onClick(View paramView) {
    JSONObject jSONObject = new JSONObject();
    try {
      jSONObject.put("sale_id", this.fruitAdapter.saleId);
      jSONObject.put("sale_standard_id", this.fruitAdapter.selectedItem.brandId);
      jSONObject.put("select_num", this.fruitAdapter.quantity);
    } catch (JSONException jSONException) {
      jSONException.printStackTrace();
    } 
    (new AddToCartCallback(this)).request("updateShoppingCart", jSONObject);
  }
}
