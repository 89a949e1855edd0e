/*
 * Handles the registration response for QuickRegisterActivity. On success, the phone number is
 * saved as the account, as last_username and in the user-names table before the screen finishes.
 * Error codes 100, 101 and 102 each show their own toast.
 */
package com.teltenex.app.activity;

import android.text.TextUtils;

import com.android.app.lib.db.UserNamesTable;
import com.android.app.lib.utils.JSONObjectProxy;
import com.teltenex.app.net.BaseJsonRequest;
import com.teltenex.app.utils.PrefsUtil;

class RegisterCallback extends BaseJsonRequest {

	@Override
	public void handleResponse(JSONObjectProxy json)
	{
	    String errorCode = json.optString("errorCode");
	    // Only an empty errorCode counts as success; a non-empty code other than 100, 101 or 102
	    // matches no branch and shows nothing.
	    if(TextUtils.isEmpty(errorCode))
	    {
	        outer.showToastOnMain("注册成功");
	        outer.saveAccount(outer.phoneNumView.getText().toString());
	        PrefsUtil.putString2("last_username",outer.phoneNumView.getText().toString());
	        UserNamesTable.insertUserName(outer.phoneNumView.getText().toString());
	        outer.finish();
	    }
	    else if("100".equals(errorCode))
	    {
            outer.showToastOnMain("验证码不正确");
	    }
	    else if("101".equals(errorCode))
	    {
	        outer.showToastOnMain("手机号格式不正确");
	    }
	    else if("102".equals(errorCode))
	    {
            outer.showToastOnMain("该手机号格已注册");
	    }
	}

	RegisterCallback(QuickRegisterActivity register) {
	    super();
	    outer = register;
	}

	final QuickRegisterActivity outer;
}
