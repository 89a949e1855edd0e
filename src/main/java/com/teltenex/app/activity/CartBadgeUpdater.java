/*
 * Runnable posted by CartCountResponseHandler that copies the activity's tabOffset cart count onto
 * the badge, hiding the badge at zero.
 */
package com.teltenex.app.activity;

import android.view.View;

class CartBadgeUpdater implements Runnable {
    
    final CartCountResponseHandler handler;
    
    CartBadgeUpdater(final CartCountResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
    	// tabOffset is read when the runnable runs, so the badge shows the value stored most
    	// recently before that.
    	if(handler.activity.tabOffset==0){
    		handler.activity.cartBadge.setVisibility(View.GONE);
    	}else{
    		handler.activity.cartBadge.setText(String.valueOf(handler.activity.tabOffset));
    		handler.activity.cartBadge.setVisibility(View.VISIBLE);
    	}
    }

}
