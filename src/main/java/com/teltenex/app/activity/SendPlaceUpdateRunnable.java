/*
 * Shows the default place and time once SendPlaceHandler has filled the lists. The first
 * sendPlaces entry sets addressText and couponCount, and the first timeOptions entry sets timeText
 * and maxPoints. Each part is skipped when its list is null or empty, leaving the earlier text and
 * value.
 */
package com.teltenex.app.activity;

import com.teltenex.app.model.DormitoryInfo;
import com.teltenex.app.model.SendTimeInfo;

class SendPlaceUpdateRunnable implements Runnable {

	final SendPlaceHandler handler;

	SendPlaceUpdateRunnable(SendPlaceHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		if(this.handler.activity.sendPlaces != null && this.handler.activity.sendPlaces.size() != 0) {
			this.handler.activity.addressText.setText(((DormitoryInfo)this.handler.activity.sendPlaces.get(0)).dormitoryNo);
			this.handler.activity.couponCount = ((DormitoryInfo)this.handler.activity.sendPlaces.get(0)).dormitoryId;
		}

		if(this.handler.activity.timeOptions != null && this.handler.activity.timeOptions.size() != 0) {
			this.handler.activity.timeText.setText(((SendTimeInfo)this.handler.activity.timeOptions.get(0)).sendTime);
			this.handler.activity.maxPoints = ((SendTimeInfo)this.handler.activity.timeOptions.get(0)).messageId;
		}

	}
}
