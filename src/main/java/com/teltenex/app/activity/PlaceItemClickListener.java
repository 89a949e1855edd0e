/*
 * On a tap in the place list, takes the DormitoryInfo at that position in sendPlaces, shows its
 * dormitoryNo in addressText, stores its dormitoryId in couponCount and closes the address popup.
 */
package com.teltenex.app.activity;

import android.view.View;
import android.widget.AdapterView;

import com.teltenex.app.model.DormitoryInfo;

class PlaceItemClickListener implements AdapterView.OnItemClickListener {

	final SfOrderDetailActivity activity;

	PlaceItemClickListener(SfOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes sendPlaces directly, so the list must show sendPlaces in the same
		// order.
		String name = ((DormitoryInfo)this.activity.sendPlaces.get(position)).dormitoryNo;
		this.activity.couponCount = ((DormitoryInfo)this.activity.sendPlaces.get(position)).dormitoryId;
		this.activity.addressText.setText(name);
		this.activity.dismissAddressPopup();
	}
}
