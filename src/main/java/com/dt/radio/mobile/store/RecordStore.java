/*
 * Keeps the collection, history and download lists in memory, loaded once at construction, and
 * caches chapter lists per book as they are read. Each change writes the table first, opening and
 * closing a Database handle per call, then mirrors it in the matching list, re-sorts and posts a
 * named EventBus event. Duplicate checks and lookups by id read only the in-memory lists.
 */
package com.dt.radio.mobile.store;

import android.content.Context;

import com.dt.radio.mobile.history.FavoriteItem;
import com.dt.radio.mobile.history.FavoriteList;
import com.dt.radio.mobile.history.HistoryEntry;
import com.dt.radio.mobile.history.HistoryList;
import com.dt.radio.model.PlaybackParams;
import com.v.mobile.db.Database;
import com.v.util.TimeUtils;
import com.v.util.event.EventBus;

import java.util.HashMap;

public class RecordStore {
	private final HistoryList collectionList;
	private final HistoryList historyList;
	private final HistoryList downloadList;
	/**
	 * Book id to its FavoriteList of chapters; filled lazily by getChapters, hasChapter and
	 * addChapter, with no entry removed by this class.
	 */
	private final HashMap chaptersByBook;
	private final RecordDbHelper database;

	public RecordStore(Context context) {
		// The helper must be set before the three loads below, since each of them opens its
		// database.
		this.database = new RecordDbHelper(context);
		this.collectionList = this.loadCollection();
		this.historyList = this.loadHistory();
		this.downloadList = this.loadDownloads();
		this.chaptersByBook = new HashMap();
	}

	/**
	 * Rows arrive newest save_time first, and the callback appends them to result in that order.
	 */
	private HistoryList loadCollection() {
		Database db = this.database.getDatabase();
		HistoryList result = new HistoryList();
		db.query("select id, title, type, url, sub_id, sub_title, play_time, save_time from collection ORDER BY save_time DESC;", (String[]) null,
				new CollectionRowCallback(this, result));
		db.close();
		return result;
	}

	private HistoryList loadHistory() {
		Database db = this.database.getDatabase();
		HistoryList result = new HistoryList();
		db.query("select id, title, type, url, sub_id, sub_title, play_time, save_time from history ORDER BY save_time DESC;", (String[]) null,
				new HistoryRowCallback(this, result));
		db.close();
		return result;
	}

	/**
	 * Chapters of one book, highest id first, with the book id bound as a query argument; a book
	 * with no rows yields an empty list.
	 */
	private FavoriteList loadChapters(String bookId) {
		FavoriteList result = new FavoriteList();
		Database db = this.database.getDatabase();
		String sqlCmd = "select book_id, id, title, type, url from chapter WHERE book_id=? ORDER BY id DESC;";
		db.query(sqlCmd, new String[] { bookId }, new ChapterRowCallback(this, result));
		db.close();
		return result;
	}

	private HistoryList loadDownloads() {
		Database db = this.database.getDatabase();
		HistoryList result = new HistoryList();
		db.query("select id, title, type, url, sub_id, sub_title, play_time, save_time from download ORDER BY save_time DESC;", (String[]) null,
				new DownloadRowCallback(this, result));
		db.close();
		return result;
	}

	public HistoryList getCollection() {
		return this.collectionList;
	}

	/**
	 * Book id and chapter id both come from the item's channel, matching the table's two-part key;
	 * hasChapter may itself read and cache the book's chapters.
	 */
	public void addChapter(FavoriteItem album) {
		String albumId = album.getChannel().getAlbum();
		String chapterId = album.getChannel().getId();
		if (!this.hasChapter(albumId, chapterId)) {
			Database db = this.database.getDatabase();
			PlaybackParams param = album.getChannel();
			db.insert("chapter", new String[] { "book_id", "id", "title", "type", "url" },
					new Object[] { albumId, chapterId, param.getTitle(), param.getStatus(), param.getUrl() });
			db.close();
			// With no list cached for the book, a new one holding only this chapter is started,
			// and getChapters then returns it without querying the table.
			FavoriteList book = (FavoriteList) this.chaptersByBook.get(albumId);
			if (book == null) {
				book = new FavoriteList();
				this.chaptersByBook.put(albumId, book);
			}
			System.out.println("addChapter");
			book.add(album);
			book.sort();
		} else {
			System.out.println("existChapter");
		}

	}

	public void addCollection(HistoryEntry source) {
		// Entries are keyed by the item id; adding an existing id does nothing and posts no
		// event.
		if (!this.hasCollection(source.getChannel().getId())) {
			// Stamped before the insert so the row and the in-memory entry carry the same save
			// time.
			source.setSaveTime(TimeUtils.currentMillis());
			Database db = this.database.getDatabase();
			PlaybackParams param = source.getChannel();
			db.insert("collection", new String[] { "id", "title", "type", "url", "sub_id", "sub_title", "play_time", "save_time" },
					new Object[] { param.getId(), param.getTitle(), param.getStatus(), param.getUrl(), param.getSource(), param.getExtra(),
							source.getPosition(), source.getSaveTime() });
			db.close();
			this.collectionList.add(source);
			this.collectionList.sort();
			EventBus.getInstance().post("addCollection", (Object) null);
		}

	}

	/**
	 * Only an entry already in the in-memory history list is touched; an unknown id changes
	 * nothing and posts no event.
	 */
	public void updateHistoryPlayTime(String entryId, int playTime) {
		HistoryEntry his = this.findHistory(entryId);
		if (his != null) {
			his.setSaveTime(TimeUtils.currentMillis());
			his.setPosition(playTime);
			Database db = this.database.getDatabase();
			db.update("history", new String[] { "play_time", "save_time" }, new Object[] { his.getPosition(), his.getSaveTime() }, "id=?",
					new String[] { entryId });
			db.close();
			this.historyList.sort();
			EventBus.getInstance().post("updateHistory", (Object) null);
		}
	}

	/**
	 * Points an entry at a new sub item: source, extra and url are replaced in memory and in the
	 * row, and the play position goes back to 0.
	 */
	public void updateCollection(String entryId, String subId, String subTitle, String url) {
		HistoryEntry his = this.findCollection(entryId);
		if (his != null) {
			his.setSaveTime(TimeUtils.currentMillis());
			PlaybackParams channel = his.getChannel();
			channel.setSource(subId);
			channel.setExtra(subTitle);
			channel.setUrl(url);
			his.setPosition(0);
			Database db = this.database.getDatabase();
			db.update("collection", new String[] { "sub_id", "sub_title", "url", "play_time", "save_time" },
					new Object[] { subId, subTitle, url, his.getPosition(), his.getSaveTime() }, "id=?", new String[] { entryId });
			db.close();
			this.collectionList.sort();
			EventBus.getInstance().post("updateCollection", (Object) null);
		}
	}

	public boolean hasCollection(String id) {
		return this.collectionList.contains(id);
	}

	/**
	 * A cached list answers directly; with nothing cached and the book not downloaded, this
	 * returns false without reading the table or caching anything.
	 */
	public boolean hasChapter(String albumId, String id) {
		FavoriteList album = (FavoriteList) this.chaptersByBook.get(albumId);
		if (album != null) {
			return album.contains(id);
		} else {
			// chapters are only loaded from the database for downloaded books
			if (this.isDownloaded(albumId)) {
				album = this.loadChapters(albumId);
				this.chaptersByBook.put(albumId, album);
				return album.contains(id);
			} else
				return false;
		}
	}

	public HistoryEntry findCollection(String id) {
		return this.collectionList.findByName(id);
	}

	public HistoryList getHistory() {
		return this.historyList;
	}

	/**
	 * Same flow as addCollection on the history table: a known id is skipped, otherwise the entry
	 * is stamped, inserted, added, sorted and announced.
	 */
	public void addHistory(HistoryEntry source) {
		if (!this.hasHistory(source.getChannel().getId())) {
			source.setSaveTime(TimeUtils.currentMillis());
			Database db = this.database.getDatabase();
			PlaybackParams param = source.getChannel();
			db.insert("history", new String[] { "id", "title", "type", "url", "sub_id", "sub_title", "play_time", "save_time" },
					new Object[] { param.getId(), param.getTitle(), param.getStatus(), param.getUrl(), param.getSource(), param.getExtra(),
							source.getPosition(), source.getSaveTime() });
			db.close();
			this.historyList.add(source);
			this.historyList.sort();
			EventBus.getInstance().post("addHistory", (Object) null);
		}

	}

	/**
	 * Mirrors updateCollection for history, and shares the updateHistory event with
	 * updateHistoryPlayTime.
	 */
	public void updateHistoryInfo(String entryId, String subId, String subTitle, String url) {
		HistoryEntry his = this.findHistory(entryId);
		if (his != null) {
			his.setSaveTime(TimeUtils.currentMillis());
			PlaybackParams channel = his.getChannel();
			channel.setSource(subId);
			channel.setExtra(subTitle);
			channel.setUrl(url);
			his.setPosition(0);
			Database db = this.database.getDatabase();
			db.update("history", new String[] { "sub_id", "sub_title", "url", "play_time", "save_time" },
					new Object[] { subId, subTitle, url, his.getPosition(), his.getSaveTime() }, "id=?", new String[] { entryId });
			db.close();
			this.historyList.sort();
			EventBus.getInstance().post("updateHistory", (Object) null);
		}
	}

	public HistoryList getDownloads() {
		return this.downloadList;
	}

	/**
	 * The row delete and list removal run even for an id not present, and the event is posted
	 * either way.
	 */
	public void deleteCollection(String id) {
		Database db = this.database.getDatabase();
		db.delete("collection", "id=?", new String[] { id });
		db.close();
		this.collectionList.removeByName(id);
		EventBus.getInstance().post("deleteCollection", (Object) null);
	}

	/**
	 * Since isDownloaded reads this list, adding a download lets hasChapter load that book's
	 * chapters from the table.
	 */
	public void addDownload(HistoryEntry entry) {
		if (!this.isDownloaded(entry.getChannel().getId())) {
			entry.setSaveTime(TimeUtils.currentMillis());
			Database db = this.database.getDatabase();
			PlaybackParams param = entry.getChannel();
			db.insert("download", new String[] { "id", "title", "type", "url", "sub_id", "sub_title", "play_time", "save_time" },
					new Object[] { param.getId(), param.getTitle(), param.getStatus(), param.getUrl(), param.getSource(), param.getExtra(),
							entry.getPosition(), entry.getSaveTime() });
			db.close();
			this.downloadList.add(entry);
			this.downloadList.sort();
			EventBus.getInstance().post("addDownload", (Object) null);
		}

	}

	public int collectionCount() {
		return this.collectionList.count();
	}

	public boolean hasHistory(String id) {
		return this.historyList.contains(id);
	}

	public int downloadCount() {
		return this.downloadList.count();
	}

	public HistoryEntry findHistory(String id) {
		return this.historyList.findByName(id);
	}

	public boolean isDownloaded(String id) {
		return this.downloadList.contains(id);
	}

	/**
	 * containsKey is tested rather than a null get, so a book whose load gave an empty list stays
	 * cached; unlike hasChapter, this loads for any book.
	 */
	public FavoriteList getChapters(String albumId) {
		FavoriteList chapters;
		if (this.chaptersByBook.containsKey(albumId)) {
			chapters = (FavoriteList) this.chaptersByBook.get(albumId);
		} else {
			chapters = this.loadChapters(albumId);
			this.chaptersByBook.put(albumId, chapters);
		}
		return chapters;
	}
}
