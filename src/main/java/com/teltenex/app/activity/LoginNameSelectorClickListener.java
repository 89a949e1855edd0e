/*
 * Toggles the saved-user-name popup on the login screen. A tap closes the popup if it is showing;
 * otherwise it clears password focus and opens the popup.
 */
package com.teltenex.app.activity;

import android.util.Log;
import android.view.View;

class LoginNameSelectorClickListener implements View.OnClickListener {
	final LoginActivity activity;
	LoginNameSelectorClickListener(LoginActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// The view's tag must be a Boolean, or this cast throws.
		Log.d("LoginActivity", " loginNameSelectorClickListener -->>isSelect :  " + ((Boolean) v.getTag()).booleanValue());
		if(activity.userNamesPopup != null && activity.userNamesPopup.isShowing()){
			activity.dismissNamePopup();
		}else{
			activity.passwordInput.clearFocus();
			activity.showNamePopup();
		}
	}
}
