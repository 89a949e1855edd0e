/*
 * Keeps one lazily built SQLite helper for "app.db" at schema version 1 and hands callers its
 * writable database. A fresh database gets its three tables from the table classes, while an
 * upgrade lets the cache table migrate before the creation step runs again.
 */
package com.android.app.lib.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.android.app.lib.MLibApp;
import com.android.app.lib.db.CacheFileTable;
import com.android.app.lib.db.UserNamesTable;
import com.android.app.lib.db.VersionUpdataTable;

public class OpenHelper extends SQLiteOpenHelper {
    private static final String TAG = "OpenHelper";
    private static OpenHelper helper;

    /**
     * The app's one database, shared by the tables in lib.db.
     */
    public static synchronized SQLiteDatabase getDatabase() {
        // The method is synchronized, so concurrent first callers still build only one helper,
        // tied to the application instance's context.
        if (helper == null) {
            helper = new OpenHelper(MLibApp.getInstance(), "app.db", null, 1);
        }
        // The database file is opened, or created through onCreate, on the first call.
        return helper.getWritableDatabase();
    }

    public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                      int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        Log.d(TAG, "onCreate create tables");
        VersionUpdataTable.create(database);
        CacheFileTable.create(database);
        UserNamesTable.create(database);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion,
                          int newVersion) {
        // Only a rising version triggers migration.
        if (oldVersion < newVersion) {
            Log.i("onUpgrade", "++++++++++" + "oldVersion:" + oldVersion
                    + "newVersion:" + newVersion);
            CacheFileTable.upgrade(database, oldVersion, newVersion);
            // Runs after the cache migration so table creation sees the migrated schema.
            onCreate(database);
        }
    }
}
