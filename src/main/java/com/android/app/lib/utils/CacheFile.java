package com.android.app.lib.utils;

import java.io.File;

/**
 * A local cache file and the business it belongs to.
 */
public class CacheFile {

	private final File file;
	private String bussinessId;

	/**
	 * file must not be null; getName reads it.
	 */
	public CacheFile(File file) {
		this.file = file;
	}

	public void setBussinessId(String bussinessId) {
		this.bussinessId = bussinessId;
	}

	public String getName() {
		return file.getName();
	}
}
