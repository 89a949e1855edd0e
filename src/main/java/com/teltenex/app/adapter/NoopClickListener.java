/*
 * A click listener whose onClick is empty, so attaching it makes a click do nothing.
 */
package com.teltenex.app.adapter;

import android.view.View;

class NoopClickListener implements View.OnClickListener {
  final FoodsCooperAdapter2 owner;

  NoopClickListener(FoodsCooperAdapter2 owner) {
    this.owner = owner;
  }

  @Override public void onClick(View v) {

  }
}
