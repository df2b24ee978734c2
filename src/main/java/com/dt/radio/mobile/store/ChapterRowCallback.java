/*
 * Turns each chapter query row into a FavoriteItem and appends it to the caller's list, so that
 * list fills as rows arrive.
 */
package com.dt.radio.mobile.store;

import com.dt.radio.mobile.history.FavoriteItem;
import com.dt.radio.mobile.history.FavoriteList;
import com.v.mobile.db.RowCursor;
import com.v.mobile.db.RowHandler;

class ChapterRowCallback implements RowHandler {
	final RecordStore store;
	final FavoriteList target;

	ChapterRowCallback(RecordStore store, FavoriteList target) {
		this.store = store;
		this.target = target;
	}

	@Override
	public boolean onRow(int rowCount, RowCursor cursor) {
		// Each get call reads the next column, so these reads must keep the select order: book_id,
		// id, title, type, url.
		String albumId = cursor.getString();
		String chapterId = cursor.getString();
		String chapterTitle = cursor.getString();
		int status = cursor.getInt();
		String chapterUrl = cursor.getString();
		FavoriteItem chapter = new FavoriteItem(albumId, chapterId, chapterTitle, status, chapterUrl);
		this.target.add(chapter);
		return false;
	}
}
