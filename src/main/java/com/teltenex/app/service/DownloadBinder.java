/*
 * Binder that hands callers the PausableDownloadService it was built with.
 */
package com.teltenex.app.service;

import android.os.Binder;

public class DownloadBinder extends Binder {

	final PausableDownloadService service;

	public DownloadBinder(PausableDownloadService service) {
		this.service = service;
	}
}
