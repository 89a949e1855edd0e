/*
 * On a tap in the time list, takes the SendTimeInfo at that position in timeOptions, shows its
 * sendTime in timeText, stores its messageId in maxPoints and closes the time popup.
 */
package com.teltenex.app.activity;

import android.view.View;
import android.widget.AdapterView;

import com.teltenex.app.model.SendTimeInfo;

class SendTimeItemClickListener implements AdapterView.OnItemClickListener {

	final SfOrderDetailActivity activity;

	SendTimeItemClickListener(SfOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes timeOptions directly, so the list must show timeOptions in the same
		// order.
		String time = ((SendTimeInfo)this.activity.timeOptions.get(position)).sendTime;
		this.activity.maxPoints = ((SendTimeInfo)this.activity.timeOptions.get(position)).messageId;
		this.activity.timeText.setText(time);
		this.activity.dismissTimePopup();
	}
}
