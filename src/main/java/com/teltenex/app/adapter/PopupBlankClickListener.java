/*
 * Click listener for the popup's content layout; its empty onClick only absorbs taps there.
 */
package com.teltenex.app.adapter;

import android.view.View;

class PopupBlankClickListener implements View.OnClickListener{
    final FruitAdapter adapter;

    PopupBlankClickListener(FruitAdapter adapter1) { adapter = adapter1; }

    public void onClick(View v) {

    }
}
