package com.android.app.lib.listener;

import android.content.Intent;

/**
 * The app's main frame, as MLibApp.getMainFrameActivity hands it out.
 */
public interface IMainActivity {

	void removeAllRecords(boolean clearAll);

	boolean isMainStop();

	void startActivityInFrame(Intent intent);

	/**
	 * Like startActivityInFrame, but with no navigation shown.
	 */
	void startActivityInFrameWithNoNavigation(Intent intent);

	void validateCartIcon();

	void validateNewIcon();

	void validateJdFaxianNewIcon(boolean isNew);
}
