/*
 * Runnable that updates UpdateService's shared notification for one progress value and reposts it
 * under id 1000. It follows the same branches as the pausable download notifier. At 100, however,
 * the tap target starts InstallApkService, the icon is set to 0 and no install hint is added to
 * the text. Negative values swap in a builder-made error notification.
 */
package com.teltenex.app.service;

import android.app.PendingIntent;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.teltenex.app.R;
import com.teltenex.app.activity.MainActivity;

class UpdateProgressNotifier implements Runnable {

	UpdateProgressNotifier(UpdateService outer, int progress) {
		this.service = outer;
		this.progress = progress;
	}

	final UpdateService service;
	private final int progress;

	@Override
	public void run() {
		Intent contentIntent = new Intent(service, MainActivity.class);
		service.contentIntent = PendingIntent.getActivity(service, 0,
				contentIntent, 0);
		if (progress >= 0) {
			int progressProcess = 0;
			// Zero or values above 100 leave the bar and text at 0%.
			if (progress > 0 && progress < 100) {
				progressProcess = progress;
			} else if (progress == 100) {
				progressProcess = progress;
				// At 100 the tap launches InstallApkService through PendingIntent.getService, not
				// an activity.
				Intent intent = new Intent(service, InstallApkService.class);
				service.contentIntent = PendingIntent.getService(service, 0,
						intent, 0);
				service.notification.icon = 0;
			}

			service.notification.contentView
					.setTextViewText(
							R.id.app_install_content_view_text,
							service.getResources().getString(
									R.string.install_app_download_pre_text)
									+ progressProcess + "%");
			service.notification.contentView.setImageViewResource(
					R.id.app_install_content_view_image, R.drawable.ic_launcher);

			service.notification.contentView.setProgressBar(
					R.id.app_install_content_view_progress, 100,
					progressProcess, false);

		} else {
			// The builder below copies these two fields from the old notification, so they must be
			// set first.
			service.notification.icon = R.drawable.ic_launcher;
			service.notification.tickerText = service.getResources().getString(
					R.string.install_app_download_start_text);

			service.notification = new NotificationCompat.Builder(service)
					.setSmallIcon(service.notification.icon).setTicker(service.notification.tickerText)
					.setContentTitle(service.getResources().getString(R.string.app_name))
					.setContentText(service.getResources().getString(
							R.string.install_app_download_error_text))
					.setContentIntent(service.contentIntent).getNotification();
		}

		// Applied on both paths so the error notice and the progress notice both carry the current
		// tap target.
		service.notification.contentIntent = service.contentIntent;
		service.notificationManager.notify(1000,
				service.notification);
	}
}
