/*
 * Click listener for one tab that moves the main activity's pager to the index given at
 * construction.
 */
package com.teltenex.app.activity;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    
    final MainActivity activity;
    
    private int index;
    
    public TabClickListener(final MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }
    
    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(index);
    }
}
