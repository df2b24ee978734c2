/*
 * Collects column names, each flagged as key or not, and builds a CREATE TABLE IF NOT EXISTS
 * statement with an optional composite PRIMARY KEY clause.
 */
package com.dt.radio.mobile.store;

import android.content.ContentValues;

import java.util.Iterator;
import java.util.Map;

public class TableSqlBuilder {
	// column name -> "primary" for key columns, "tag" otherwise
	private final ContentValues values;
	private String tableName;

	public TableSqlBuilder() {
		this.values = new ContentValues();
	}

	public TableSqlBuilder(String tableName) {
		this();
		this.tableName = tableName;
	}

	public TableSqlBuilder addColumn(String name) {
		return this.addColumn(name, false);
	}

	public TableSqlBuilder addColumn(String name, boolean primary) {
		// Adding a name again overwrites its flag instead of adding a second column.
		this.values.put(name, primary ? "primary" : "tag");
		return this;
	}

	/**
	 * Returns null when no column was added or the table name is null or empty.
	 */
	public String toSql() {
		String result = null;
		if (this.values.size() > 0 && this.tableName != null && !this.tableName.equals("")) {
			String columns = null;
			String keys = null;
			Iterator iterator = this.values.valueSet().iterator();

			while (iterator.hasNext()) {
				Map.Entry entry = (Map.Entry) iterator.next();
				String temp = (String) entry.getValue();
				String key = (String) entry.getKey();
				if (columns == null) {
					columns = "(" + key;
				} else {
					columns = columns + "," + key;
				}

				// Example: a (key) and b build "(a,b" and " PRIMARY KEY(a", giving "CREATE TABLE
				// IF NOT EXISTS t(a,b, PRIMARY KEY(a))"; column order follows the set's iteration,
				// which need not match addColumn order.
				keys = entry.getValue().equals("primary") ? (keys == null ? " PRIMARY KEY(" + key : keys + "," + key) : keys;
			}

			if (keys != null) {
				keys = keys + ")";
			}

			if (columns != null) {
				columns = columns + (keys != null ? "," + keys : "") + ")";
				result = "CREATE TABLE IF NOT EXISTS " + this.tableName + columns;
			}

			return result;
		} else {
			return null;
		}
	}
}
