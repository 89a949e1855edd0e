package com.android.app.lib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.app.lib.utils.CacheFile;
import com.android.app.lib.utils.OpenHelper;

/**
 * When each local cache file stops being fresh.
 */
public class CacheFileTable {

	public static final String TABLE_NAME = "cache_file";

	public static void create(SQLiteDatabase db) {
		// clean_time is in milliseconds since the epoch, compared against
		// System.currentTimeMillis().
		db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME
				+ " (name TEXT PRIMARY KEY, business_id TEXT, clean_time INTEGER)");
	}

	/** The table has kept its shape since version 1, so it is dropped only to be made again. */
	public static void upgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Nothing is recreated here. create must run after this, or later queries fail.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
	}

	/** A file with no row, or past its clean time, is expired. */
	public static boolean isExpired(CacheFile cacheFile) {
		Cursor cursor = OpenHelper.getDatabase().query(TABLE_NAME, new String[] { "clean_time" }, "name = ?",
				new String[] { cacheFile.getName() }, null, null, null);
		try {
			// A clean time equal to now still counts as fresh.
			return !cursor.moveToFirst() || cursor.getLong(0) < System.currentTimeMillis();
		} finally {
			cursor.close();
		}
	}
}
