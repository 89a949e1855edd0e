package com.teltenex.app.activity;

import android.view.View;

class SchoolSelectClickListener implements View.OnClickListener {

	SchoolSelectClickListener(QuickRegisterActivity o) {
		outer = o;
	}

	@Override
	public void onClick(View v) {
		// Refresh schoolList only once the client has loaded; otherwise the previous list is
		// shown.
		if(outer.apiClient.isSuccess())
		{
			outer.schoolList = outer.apiClient.getSchoolItems();
		}
		outer.showSchoolDropDown();
	}

	final QuickRegisterActivity outer;
}
