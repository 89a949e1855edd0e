/*
 * Puts the first delivery place into the dormRoom field once the list has loaded.
 */
package com.teltenex.app.activity;

import com.teltenex.app.model.DormitoryInfo;

class SendPlaceUpdateTask implements Runnable {
	final SendPlaceListCallback owner;

	SendPlaceUpdateTask(SendPlaceListCallback sendplacelistcallback) {
		owner = sendplacelistcallback;
	}

	@Override
	public void run() {
		// A null or empty list leaves the field as it was.
		if (owner.activity.dormRoomList == null
				|| owner.activity.dormRoomList.size() == 0)
			return;
		owner.activity.dormRoom.setText(((DormitoryInfo) owner.activity.dormRoomList.get(0)).dormitoryNo);
	}
}
