/*
 * Runnable that updates the PausableDownloadService's shared notification and contentIntent fields
 * for one progress value and reposts the notification under id 1000. A value of zero or more
 * updates the custom content view's text, image and progress bar. A negative value replaces the
 * notification with a builder-made error notice. Because each run writes the service's fields, the
 * last run posted decides what the user sees.
 */
package com.teltenex.app.service;

import android.app.PendingIntent;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.teltenex.app.R;
import com.teltenex.app.activity.InstallApkActivity;
import com.teltenex.app.activity.MainActivity;

class DownloadProgressNotifier implements Runnable {

	DownloadProgressNotifier(PausableDownloadService outer, int progress) {
		this.service = outer;
		this.progress = progress;
	}

	final PausableDownloadService service;
	private final int progress;

	@Override
	public void run() {
		Intent contentIntent = new Intent(service,
				MainActivity.class);
		// MainActivity is the default tap target; only a value of exactly 100 changes it below.
		service.contentIntent = PendingIntent.getActivity(
				service, 0, contentIntent, 0);
		if (progress >= 0) {
			int progressProcess = 0;
			// A value of 0, or anything above 100, leaves progressProcess at 0, so 150 is shown as
			// 0%.
			if (progress > 0 && progress < 100) {
				progressProcess = progress;
			} else if (progress == 100) {
				progressProcess = progress;
				// At 100, tapping the notification opens InstallApkActivity instead of
				// MainActivity.
				Intent intent = new Intent(service,
						InstallApkActivity.class);
				service.contentIntent = PendingIntent
						.getActivity(service, 0, intent, 0);
			}
			// The trailing hint is appended only when progressProcess is 100, e.g. prefix + "100%"
			// + hint, while 40 gives prefix + "40%".
			service.notification.contentView.setTextViewText(
					R.id.app_install_content_view_text, service
							.getResources().getString(
									R.string.install_app_download_pre_text)
							+ progressProcess
							+ "%"
							+ ((progressProcess == 100) ? "(触摸可安装)" : ""));
			service.notification.contentView
					.setImageViewResource(
							R.id.app_install_content_view_image,
							R.drawable.ic_launcher);

			service.notification.contentView.setProgressBar(
					R.id.app_install_content_view_progress, 100,
					progressProcess, false);

		} else {
			// Error path uses the standard layout of a NotificationCompat.Builder rather than the custom
			// content view.
			service.notification.icon = R.drawable.ic_launcher;
			// The builder on the next statement reads icon and ticker from the old notification,
			// so these two assignments must happen before it is replaced.
			service.notification.tickerText = service
					.getResources().getString(
							R.string.install_app_download_start_text);
			service.notification = new NotificationCompat.Builder(service)
					.setSmallIcon(service.notification.icon).setTicker(service.notification.tickerText)
					.setContentTitle(service.getResources().getString(R.string.app_name))
					.setContentText(service.getResources().getString(
							R.string.install_app_download_error_text))
					.setContentIntent(service.contentIntent).getNotification();
		}

		// Both branches end here, so whichever notification is current gets the chosen tap target;
		// reusing id 1000 replaces any earlier notice.
		service.notification.contentIntent = service.contentIntent;
		service.notificationManager.notify(1000,
				service.notification);
	}
}
