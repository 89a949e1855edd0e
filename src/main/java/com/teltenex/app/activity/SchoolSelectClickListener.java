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
		if(outer.apiClient.isLoaded())
		{
			outer.schoolList = outer.apiClient.getSchoolList();
		}
		outer.showSchoolDropDown();
	}

	final QuickRegisterActivity outer;
}
