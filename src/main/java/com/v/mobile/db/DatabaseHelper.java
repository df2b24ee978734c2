/*
 * Extends SQLiteOpenHelper so that subclasses, which still supply onCreate and onUpgrade, hand out
 * the writable database wrapped in a Database.
 */
package com.v.mobile.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class DatabaseHelper extends SQLiteOpenHelper{
	
	public DatabaseHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	public Database getDatabase(){
		return new Database(getWritableDatabase());
	}
	
}
