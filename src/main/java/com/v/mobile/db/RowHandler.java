/*
 * Callback for each row of Database.query; returning true stops further rows.
 */
package com.v.mobile.db;

public interface RowHandler {
	public boolean onRow(int index, RowCursor row);
}
