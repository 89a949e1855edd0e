/*
 * Click handler that lowers the FruitAdapter's quantity, which AddToCartListener later sends as
 * select_num, and shows the new value in quantityText.
 */
package com.teltenex.app.adapter;

import android.view.View;

class QuantityMinusListener implements View.OnClickListener {
  final FruitAdapter fruitAdapter;
  
  QuantityMinusListener(FruitAdapter paramFruitAdapter) {
    this.fruitAdapter = paramFruitAdapter;
  }
  
  public void onClick(View paramView) {
    // The quantity never goes below 1: at 1 it stays 1 and the text is simply rewritten as "1".
    if (this.fruitAdapter.quantity > 1)
      this.fruitAdapter.quantity--; 
    this.fruitAdapter.quantityText.setText(String.valueOf(this.fruitAdapter.quantity));
  }
}
