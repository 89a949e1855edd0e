/*
 * Reacts to edits of the login name field. Each change posts code 200 to the login activity. After
 * the change, the password is wiped and a one-character error is cleared. The avatar is then
 * looked up in PhotoHelper's cache by trimmed user name, with the default circular image as
 * fallback.
 */
package com.teltenex.app.activity;

import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;

import com.android.app.lib.utils.ImageUtil;
import com.bumptech.glide.Glide;
import com.teltenex.app.R;
import com.teltenex.app.utils.CircleBitmapTransformation;
import com.teltenex.app.utils.PhotoHelper;

class UserNameTextWatcher implements TextWatcher {
	final LoginActivity activity;
	UserNameTextWatcher(LoginActivity activity) {
		this.activity = activity;
	}
	@Override
	public void afterTextChanged(Editable s) {
		// 清除密码
		if (activity.passwordInput != null
				&& !TextUtils.isEmpty(activity.passwordInput.getText())) {
			activity.passwordInput.setText("");
		}

		String username = "";
		if (activity.nameInput != null && activity.nameInput.getText() != null) {
			username = activity.nameInput.getText().toString().trim();
			// A blank name returns here, leaving the avatar as it was.
			if (TextUtils.isEmpty(username)) {
				return;
			}
			if (activity.nameInput.getError() != null
					&& !TextUtils.isEmpty(username)
					&& 1 == username.length()) {
				activity.nameInput.setError(null);
			}

			Bitmap bitmap = PhotoHelper.getUserBitmapPhotoFromCache(username);
			Log.d("LoginActivity", "Init getUserBitmapPhotoFromCache bitmap-->> " + bitmap);
			// 获取用户头像
			if (bitmap != null) {
				// Cached photos are rounded to 40 by 40 before display.
				activity.userIcon.setImageBitmap(ImageUtil.toRoundBitmap(bitmap, 40, 40));
			} else {
				Glide.with(activity).load(R.drawable.yxt_y_img_avartar_user_img_default)
						.transform(new CircleBitmapTransformation(activity))
						.into(activity.userIcon);
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Runs on every change, before afterTextChanged.
		activity.postToMain(200);
	}
	
}
