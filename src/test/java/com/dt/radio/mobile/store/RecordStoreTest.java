package com.dt.radio.mobile.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dt.radio.mobile.history.FavoriteItem;
import com.dt.radio.mobile.history.HistoryEntry;
import com.dt.radio.model.PlaybackParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The record store behind AppHolder.getRecordStore(), reopened on the same "RECORD" database. */
@RunWith(RobolectricTestRunner.class)
public class RecordStoreTest {

	@Test
	public void favouritesHistoryDownloadsAndChaptersOutliveTheStore() {
		// Writes through one store and reads through a second one on the same database, so every
		// value checked below must have been saved, not just held in memory.
		RecordStore store = new RecordStore(RuntimeEnvironment.getApplication());
		store.addCollection(new HistoryEntry("西游记", "第一回", 3, "http://api.example/media/401.mp3", "401", "第一回"));
		store.addCollection(new HistoryEntry("105", "晚间新闻", 1, "http://api.example/media/105.mp3", null, null));
		// Updating by the title "西游记" replaces the source, extra and url of that entry.
		store.updateCollection("西游记", "402", "第二回", "http://api.example/media/402.mp3");
		// Deleting the other collection leaves one.
		store.deleteCollection("105");
		store.addHistory(new HistoryEntry("101", "两会代表热议教育改革", 1, "http://api.example/media/101.mp3", null, null));
		store.updateHistoryPlayTime("101", 42);
		store.addDownload(new HistoryEntry("红楼梦", "红楼梦", 2, "http://api.example/media/407.mp3", "407", "第一回"));
		store.addChapter(new FavoriteItem("红楼梦", "407", "第一回", 3, "http://api.example/media/407.mp3"));

		RecordStore again = new RecordStore(RuntimeEnvironment.getApplication());
		assertEquals(1, again.collectionCount());
		PlaybackParams book = again.findCollection("西游记").getChannel();
		assertEquals("402 第二回 http://api.example/media/402.mp3", book.getSource() + " " + book.getExtra() + " " + book.getUrl());
		assertFalse(again.hasCollection("105"));
		assertEquals(42, again.findHistory("101").getPosition());
		assertEquals("两会代表热议教育改革", again.getHistory().get(0).getChannel().getTitle());
		assertTrue(again.isDownloaded("红楼梦"));
		assertTrue(again.hasChapter("红楼梦", "407"));
		PlaybackParams chapter = again.getChapters("红楼梦").get(0).getChannel();
		assertEquals("第一回 3 http://api.example/media/407.mp3", chapter.getTitle() + " " + chapter.getStatus() + " " + chapter.getUrl());
	}
}
