/*
 * Handles a tap on a dorm entry in the drop-down: the tapped row's deliveryNo is shown in the dorm
 * field, saved in preferences under "save_dorm_name", and the drop-down is closed.
 */
package com.teltenex.app.activity;

import android.view.View;
import android.widget.AdapterView;

import com.teltenex.app.model.DeliveryItem;
import com.teltenex.app.utils.PrefsUtil;

class DormItemClickListener implements AdapterView.OnItemClickListener {
	final UserBaseInfoActivity activity;

	DormItemClickListener(UserBaseInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		String name = ((DeliveryItem) activity.dormList.get(position)).deliveryNo;
		activity.dormRoomView.setText(name);
		// Clears any validation error left on the field.
		activity.dormRoomView.setError(null);
		PrefsUtil.putString2("save_dorm_name", name);
		activity.dismissDormDropDown();
	}
}
