/*
 * Defines the version 1 database named RECORD and creates its four tables on first open:
 * collection, history and download share one row layout keyed by id, while chapter rows are keyed
 * by book id and chapter id together.
 */
package com.dt.radio.mobile.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.v.mobile.db.DatabaseHelper;

public class RecordDbHelper extends DatabaseHelper {

	public RecordDbHelper(Context context) {
		super(context, "RECORD", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase sqldatabase) {
		// Columns carry no declared type, so SQLite keeps each value with the type it was inserted
		// with.
		sqldatabase.execSQL("CREATE TABLE IF NOT EXISTS collection (id, title, type, url, sub_id, sub_title, play_time, save_time, PRIMARY KEY(id))");
		sqldatabase.execSQL("CREATE TABLE IF NOT EXISTS history (id, title, type, url, sub_id, sub_title, play_time, save_time, PRIMARY KEY(id))");
		sqldatabase.execSQL("CREATE TABLE IF NOT EXISTS chapter (book_id, id, title, type, url, PRIMARY KEY(book_id, id))");
		sqldatabase.execSQL("CREATE TABLE IF NOT EXISTS download (id, title, type, url, sub_id, sub_title, play_time, save_time, PRIMARY KEY(id))");
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqldatabase, int i, int j) {

	}

}
