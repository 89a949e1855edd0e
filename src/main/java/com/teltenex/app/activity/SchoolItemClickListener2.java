/*
 * Applies a school picked from QuickRegisterActivity's drop-down. The tapped DormitoryGroup's name
 * and groupId become the displayed school and schoolId, both are saved to preferences, and the
 * drop-down closes.
 */
package com.teltenex.app.activity;

import android.view.View;
import android.widget.AdapterView;

import com.teltenex.app.model.DormitoryGroup;
import com.teltenex.app.utils.PrefsUtil;

class SchoolItemClickListener2 implements AdapterView.OnItemClickListener {

	SchoolItemClickListener2(QuickRegisterActivity o) {
		outer = o;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		DormitoryGroup group = (DormitoryGroup) outer.schoolList.get(position);
		String selectedSchool = group.name;
		outer.schoolId = group.groupId;
		outer.schoolNameView.setText(selectedSchool);
		// Clears any earlier validation error now that a school is set.
		outer.schoolNameView.setError(null);
		PrefsUtil.putString2("current_school", selectedSchool);
		PrefsUtil.putString2("current_school_id", String.valueOf(group.groupId));
		outer.dismissSchoolDropDown();
	}

	final QuickRegisterActivity outer;
}
