/*
 * On tap, empties the user name field, focuses it and resets the avatar to the default image
 * cropped to a circle through Glide; does nothing if the name field is null.
 */
package com.teltenex.app.activity;

import android.view.View;

import com.bumptech.glide.Glide;
import com.teltenex.app.R;
import com.teltenex.app.utils.CircleBitmapTransformation;

class UserNameClearClickListener implements View.OnClickListener {
	final LoginActivity activity;
	UserNameClearClickListener(LoginActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// 用户名清除
		if (activity.nameInput != null) {
			activity.nameInput.setText("");
			activity.nameInput.requestFocus();
			// The avatar reset is skipped when no icon view exists.
			if(activity.userIcon != null){
				Glide.with(activity).load(R.drawable.yxt_y_img_avartar_user_img_default)
						.transform(new CircleBitmapTransformation(activity))
						.into(activity.userIcon);
			}
		}
	}
	
}
