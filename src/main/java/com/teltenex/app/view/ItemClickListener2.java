/*
 * Callback for banner clicks; it receives the Banner, the pager's current position and the clicked
 * view.
 */
package com.teltenex.app.view;

import android.view.View;

import com.teltenex.app.model.Banner;

public interface ItemClickListener2 {

    void onItemClick(Banner banner, int position, View v);
}
