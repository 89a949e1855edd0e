package com.android.app.lib.utils;

import java.io.File;

/**
 * Where a request saves the file it downloads.
 */
public class FileGuider {

	public static final String DOWNLOAD_DIR = "/download";

	private int space;
	private boolean immutable;
	private String fileName;
	private int mode;

	public void setSpace(int space) {
		this.space = space;
	}

	/** An immutable file is kept between runs, so a broken download can go on from where it stopped. */
	public void setImmutable(boolean immutable) {
		this.immutable = immutable;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/** 1 makes the file readable by other apps, as the installer needs. */
	public void setMode(int mode) {
		this.mode = mode;
	}

	public int getMode() {
		return mode;
	}

	/** The file in the app's download directory. */
	public File getFile() {
		// The directory is made when missing; the file itself is not created.
		return new File(FileService.getInternalDirectory(DOWNLOAD_DIR, true), fileName);
	}
}
