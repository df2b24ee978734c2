/*
 * Wraps an SQLiteDatabase so callers give column names with a parallel array of values and read
 * query results row by row. Inserts and updates turn the two arrays into ContentValues first.
 * Queries pass each row to a RowHandler through one shared RowCursor, which is reset to column 0
 * between rows.
 */
package com.v.mobile.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class Database {

	private final SQLiteDatabase database;

	public Database(SQLiteDatabase db) {
		this.database = db;
	}

	/**
	 * Pairs columns[i] with vals[i], so vals needs at least as many entries as columns. A value
	 * that is not an Integer, Long or String, null included, adds no entry.
	 */
	private ContentValues toContentValues(String[] columns, Object[] vals) {
		ContentValues values = new ContentValues();
		int len = columns.length;
		for (int i = 0; i < len; i++) {
			Object val = vals[i];
			if (val instanceof Integer) {
				values.put(columns[i], (Integer) val);
			} else if (val instanceof Long) {
				values.put(columns[i], (Long) val);
			} else if (val instanceof String) {
				values.put(columns[i], (String) vals[i]);
			}
		}
		return values;
	}

	public long insert(String table, String[] columns, Object[] vals) {
		return database.insert(table, null, toContentValues(columns, vals));
	}

	public void close() {
		database.close();
	}

	public void delete(String table, String where, String[] args) {
		database.delete(table, where, args);
	}

	public void update(String table, String[] columns, Object[] vals,
			String where, String[] args) {
		database.update(table, toContentValues(columns, vals), where, args);
	}

	/**
	 * Returns true when the query yields at least one row, even with a null handler. The handler
	 * ends iteration early by returning true.
	 */
	public boolean query(String sql, String[] args, RowHandler handler) {
		Cursor cursor = database.rawQuery(sql, args);
		RowCursor rs = new RowCursor(cursor);
		boolean r = false;
		if (cursor.moveToNext()) {
			if (handler != null) {
				int rowIndex = 0;
				boolean stop = handler.onRow(rowIndex, rs);
				rs.reset();
				while (cursor.moveToNext() && !stop) {
					rowIndex++;
					stop = handler.onRow(rowIndex, rs);
					rs.reset();
				}
			}
			r = true;
		}
		cursor.close();
		return r;
	}
	
}
