/*
 * Holds the cached views of one FruitAdapter row, such as the name, price, unit, sales count,
 * description, images, notice and extra text.
 */
package com.teltenex.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class FruitViewHolder {
  TextView desc;
  
  final FruitAdapter fruitAdapter;
  
  ImageView image;
  
  TextView name;
  
  TextView noWorkNotice;
  
  TextView price;
  
  TextView salesNum;
  
  ImageView tagImage;
  
  TextView unit;
  
  ImageView transImage;
  
  TextView extra;
  
  FruitViewHolder(FruitAdapter paramFruitAdapter) {
    this.fruitAdapter = paramFruitAdapter;
  }
}
