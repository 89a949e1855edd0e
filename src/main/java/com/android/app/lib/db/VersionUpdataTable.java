/*
 * Keeps one md5 per version string in SQLite. Since version is the primary key and insertVersion
 * uses replace, recording a version again overwrites its md5 rather than adding a row.
 */
package com.android.app.lib.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.android.app.lib.utils.OpenHelper;

/**
 * The md5 of each downloaded update, by version.
 */
public class VersionUpdataTable {

	public static final String TABLE_NAME = "version_update";

	public static void create(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME
				+ " (version TEXT PRIMARY KEY, md5 TEXT)");
	}

	public static void insertVersion(String version, String md5) {
		ContentValues values = new ContentValues();
		values.put("version", version);
		values.put("md5", md5);
		OpenHelper.getDatabase().replace(TABLE_NAME, null, values);
	}
}
