/*
 * Click handler that closes the FruitAdapter's popupWindow, the same popup that DismissDialogTask
 * closes after a successful add.
 */
package com.teltenex.app.adapter;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
  final FruitAdapter fruitAdapter;
  
  DismissDialogListener(FruitAdapter paramFruitAdapter) {
    this.fruitAdapter = paramFruitAdapter;
  }
  
  public void onClick(View paramView) {
    this.fruitAdapter.popupWindow.dismiss();
  }
}
