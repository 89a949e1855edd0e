/*
 * Keeps the user names on this device in SQLite, keyed by name, with the time of their last insert
 * in milliseconds. create must run on the database before the other calls, which all go through
 * OpenHelper's database.
 */
package com.android.app.lib.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.app.lib.utils.OpenHelper;

import java.util.ArrayList;

/**
 * The names that have logged in or registered on this device, newest first.
 */
public class UserNamesTable {

	public static final String TABLE_NAME = "user_names";

	public static void create(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME
				+ " (name TEXT PRIMARY KEY, time INTEGER)");
	}

	public static ArrayList<String> getUserNames() {
		ArrayList<String> names = new ArrayList<String>();
		// Newest first comes from sorting on the time column. An empty table yields an empty list,
		// never null.
		Cursor cursor = OpenHelper.getDatabase().query(TABLE_NAME, new String[] { "name" }, null, null, null,
				null, "time DESC");
		try {
			while (cursor.moveToNext()) {
				names.add(cursor.getString(0));
			}
		} finally {
			cursor.close();
		}
		return names;
	}

	/** A name given again moves to the top. */
	public static void insertUserName(String name) {
		ContentValues values = new ContentValues();
		values.put("name", name);
		values.put("time", System.currentTimeMillis());
		// Because name is the primary key, replace drops the old row and writes a new one with the
		// current time.
		OpenHelper.getDatabase().replace(TABLE_NAME, null, values);
	}

	public static void delUserName(String name) {
		OpenHelper.getDatabase().delete(TABLE_NAME, "name = ?", new String[] { name });
	}
}
