/*
 * Rebuilds one HistoryEntry per row of the download query, including play position and save time,
 * and appends it to the list the caller passed in.
 */
package com.dt.radio.mobile.store;

import com.dt.radio.mobile.history.HistoryEntry;
import com.dt.radio.mobile.history.HistoryList;
import com.v.mobile.db.RowCursor;
import com.v.mobile.db.RowHandler;

class DownloadRowCallback implements RowHandler {
	final RecordStore store;
	final HistoryList target;

	DownloadRowCallback(RecordStore store, HistoryList target) {
		this.store = store;
		this.target = target;
	}

	@Override
	public boolean onRow(int rowCount, RowCursor cursor) {
		// The reads must follow the select's column order, because each cursor call moves on to
		// the next column.
		String chanId = cursor.getString();
		String chanTitle = cursor.getString();
		int status = cursor.getInt();
		String chanUrl = cursor.getString();
		String source = cursor.getString();
		String extra = cursor.getString();
		int position = cursor.getInt();
		long time = cursor.getLong();
		HistoryEntry his = new HistoryEntry(chanId, chanTitle, status, chanUrl, source, extra);
		his.setPosition(position);
		his.setSaveTime(time);
		this.target.add(his);
		return false;
	}
}
