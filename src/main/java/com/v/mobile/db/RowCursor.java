/*
 * Reads the current cursor row column by column: each getter returns the column at index and
 * advances it, and reset goes back to column 0.
 */
package com.v.mobile.db;

import android.database.Cursor;

public class RowCursor {

	private final Cursor cursor;

	private int index;

	public RowCursor(Cursor cursor) {
		this.cursor = cursor;
	}

	public void reset() {
		index = 0;
	}

	public int getInt() {
		return cursor.getInt(index++);
	}

	public long getLong() {
		return cursor.getLong(index++);
	}

	public String getString() {
		return cursor.getString(index++);
	}
}
