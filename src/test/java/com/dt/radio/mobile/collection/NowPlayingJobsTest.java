package com.dt.radio.mobile.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dt.b.DownloadState;
import com.dt.radio.mobile.AppHolder;
import com.dt.radio.mobile.AppRunner;
import com.dt.radio.mobile.DrawableIds;
import com.dt.radio.mobile.DtMainActivity;
import com.dt.radio.mobile.DtPlayActivity;
import com.dt.radio.mobile.controller.MainController;
import com.dt.radio.mobile.history.HistoryEntry;
import com.dt.radio.mobile.playback.PlayPage;
import com.dt.radio.mobile.store.RecordStore;
import com.dt.radio.mobile.widget.DownloadAdapter;
import com.dt.radio.mobile.widget.SegmentView;
import com.dt.radio.model.PlaybackParams;
import com.dt.stub.RadioServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Jobs of the now-playing page (issue 9), run from the launcher against the server's and player's stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class NowPlayingJobsTest {

	/** Items of the home list that play about ten seconds each, one after the other in the queue. */
	private static final String ITEM = "智能家居走进千家万户", NEXT = "物价指数温和上涨";
	/** The home list's first item, and one that plays for a second. */
	private static final String FIRST = "足球少年圆梦绿茵场", OLD = "老电影修复后重映";
	/** Favourites: a news item and a station. */
	private static final String SAVED = "医保改革惠及百姓", STATION = "北京音乐广播";
	/** The colour of the playing item in the queue. */
	private static final int MARKED = 0x9973ace1;

	private RadioServer server;
	/**
	 * JUnit builds a new instance for each test, so each test gets its own runner; icon,
	 * indicatorLeft and play all read the window through it.
	 */
	private AppRunner app = new AppRunner();

	@Before
	public void serve() throws Exception {
		AppRunner.fresh();
		server = RadioServer.start().useAsProxy();
		server.setLatestVersion("1.6", false);
		// commit() writes synchronously, so the flags are stored before any test launches the app.
		RuntimeEnvironment.getApplication().getSharedPreferences("DtConfig", 0).edit()
				.putBoolean("1.6first", false).putBoolean("1.6first_home", false).commit();
	}

	@After
	public void stop() throws Exception {
		AppRunner.fresh();
		server.stop();
	}

	@Test
	public void playingOpensThePageWithThreeTabs() {
		play(ITEM);
		ViewPager pager = app.views(ViewPager.class).get(0);
		SegmentView indicator = app.views(SegmentView.class).get(0);
		// Playing opens the list tab at item 0; 当前 is item 1 and 我的 item 2.
		assertEquals(0, pager.getCurrentItem());
		app.click("当前");
		assertEquals(1, pager.getCurrentItem());
		assertEquals(0xFFFFFFFF, app.text("当前").getCurrentTextColor());
		assertEquals(0xFFC6C6C7, app.text("列表").getCurrentTextColor());
		// A negative dx starts the drag near the right edge and moves left, toward the next page.
		swipe(pager, -pager.getWidth() / 2f);
		// the indicator slides under the third tab as the page scrolls there
		app.until(() -> indicatorLeft(indicator) == indicator.getWidth() * 2 / 3f);
		// With three equal tabs the third starts at two thirds of the indicator's width, e.g. 200
		// for a width of 300; the pager must have settled on item 2 by then.
		assertEquals(2, pager.getCurrentItem());
		assertEquals(0xFFFFFFFF, app.text("我的").getCurrentTextColor());
		assertEquals(0xFFC6C6C7, app.text("当前").getCurrentTextColor());
	}

	@Test
	public void currentTabShowsThePlayingItemAndSeeks() {
		play(ITEM);
		app.click("当前");
		PlayingPanel panel = app.views(PlayingPanel.class).get(0);
		SeekBar bar = app.views(SeekBar.class).get(0);
		// The cover is taken to be the first child of the info text's parent.
		ImageView cover = (ImageView) ((ViewGroup) panel.infoView.getParent()).getChildAt(0);
		assertEquals(ITEM, panel.titleView.getText().toString());
		// the info text, the item's picture in place of the stand-in cover, the times running
		app.until(() -> panel.infoView.isShown() && bar.getProgress() >= 3
				&& ((BitmapDrawable) cover.getDrawable()).getBitmap() != PlayingPanel.backgroundBitmap);
		assertEquals(ITEM + "。本节目时长8′13″，欢迎收听。", panel.infoView.getText().toString());
		assertTrue(app.texts().contains("00:10"));
		// back to the start by the bar
		touch(bar, 0);
		// Both 00:00 and 00:01 are accepted, since playback may move on a second before the texts
		// are read.
		app.until(() -> app.texts().contains("00:00") || app.texts().contains("00:01"));
		// Seeking back keeps the same item rather than stepping to the previous one.
		assertEquals(ITEM, AppHolder.getCurrentChapter().getTitle());
	}

	@Test
	public void transportButtonsDoWhatTheirIconsShow() {
		play(ITEM);
		app.click("当前");
		PlayingPanel panel = app.views(PlayingPanel.class).get(0);
		app.until(() -> AppHolder.getPlayer().isPlaying());
		// icon() returns null when no shown button has that drawable, so each tap first waits for
		// the icon the previous step should bring.
		app.tap(icon(DrawableIds.btn_pause));
		app.until(() -> !AppHolder.getPlayer().isPlaying() && icon(DrawableIds.btn_play) != null);
		app.tap(icon(DrawableIds.btn_play));
		app.until(() -> AppHolder.getPlayer().isPlaying() && icon(DrawableIds.btn_pause) != null);
		// NEXT follows ITEM in the queue, so next and previous move between exactly these two.
		app.tap(icon(DrawableIds.btn_next));
		app.until(() -> NEXT.equals(panel.titleView.getText().toString()));
		assertEquals(NEXT, AppHolder.getCurrentChapter().getTitle());
		app.tap(icon(DrawableIds.btn_pre));
		app.until(() -> ITEM.equals(panel.titleView.getText().toString()));
		assertEquals(ITEM, AppHolder.getCurrentChapter().getTitle());
		app.tap(icon(DrawableIds.btn_back));
		app.until(() -> app.top() instanceof DtMainActivity);
	}

	@Test
	public void moreControlsDoWhatTheySay() throws Exception {
		play(ITEM);
		app.click("当前");
		app.tap(icon(DrawableIds.btn_more));
		PlayingControlsView controls = app.views(PlayingControlsView.class).get(0);
		AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
		SeekBar volume = find(controls, SeekBar.class);
		// a touch at the middle of the panel, where the bar's middle is
		touch(volume, controls.getWidth() / 2f - volume.getLeft());
		// Half the maximum within one step: for a maximum of 15 the volume must lie between 6.5
		// and 8.5.
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2f, audio.getStreamVolume(AudioManager.STREAM_MUSIC), 1);

		app.tap(icon(DrawableIds.btn_discuss_normal));
		assertEquals("即将推出，敬请期待！", ShadowToast.getTextOfLatestToast());

		// favourite on, then off; the "我的" tab follows at once, rebinding its rows, whose
		// download listeners do not pile up
		CollectionView favourites = app.views(CollectionView.class).get(0);
		// Another favourite is stored first so that one row remains in the tab after ITEM is added
		// and removed.
		AppHolder.getRecordStore().addCollection(new HistoryEntry("153", SAVED, 0, "http://api.example/media/153.mp3", null, null));
		app.tap(icon(DrawableIds.btn_collect_normal));
		// ITEM is checked in the store under id 155.
		assertTrue(AppHolder.getRecordStore().hasCollection("155"));
		assertTrue(texts(favourites).contains(ITEM));
		app.tap(icon(DrawableIds.btn_collect_selected));
		assertFalse(AppHolder.getRecordStore().hasCollection("155"));
		assertFalse(texts(favourites).contains(ITEM));
		assertTrue(texts(favourites).contains(SAVED));
		assertNotNull(icon(DrawableIds.btn_collect_normal));
		// The adapter's listener list is private, so it is read by reflection; after the add and
		// the remove it must hold exactly two entries.
		Field listeners = DownloadAdapter.class.getDeclaredField("listeners");
		listeners.setAccessible(true);
		assertEquals(2, ((List<?>) listeners.get(favourites.dataSource)).size());

		app.tap(icon(DrawableIds.btn_download2_normal));
		// Once started, the download is shown by the disabled icon, which must also refuse clicks.
		assertNotNull("the download button shows the download", icon(DrawableIds.btn_download2_disabled));
		assertFalse(icon(DrawableIds.btn_download2_disabled).isEnabled());
		assertTrue(AppHolder.getRecordStore().isDownloaded("155"));
		assertNotEquals(DownloadState.NULL, AppHolder.getDownloader().getState(AppHolder.getCurrentChapter().getUrl()));

		// the chooser opens straight from the click; the runner would try to start it as an activity
		icon(DrawableIds.btn_shared_normal).performClick();
		// The chooser is the intent recorded as started; the share itself travels in its
		// EXTRA_INTENT.
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("多听电台"));

		app.tap(icon(DrawableIds.btn_time_normal));
		// The timer button must bring up the 睡眠定时 choices, 15分钟 among them.
		app.until(() -> app.texts().contains("睡眠定时") && app.texts().contains("15分钟"));
	}

	@Test
	public void moreWithNothingPlayingOnlyTellsSo() {
		app.launch();
		// Nothing is played before the page is opened, so the more button has no item to act on.
		app.until(() -> AppRunner.screen() instanceof MainController && app.texts().contains(ITEM));
		app.tap("当前没有播放节目");
		app.until(() -> AppRunner.screen() instanceof PlayPage && app.top() instanceof DtPlayActivity);
		app.click("当前");
		app.tap(icon(DrawableIds.btn_more));
		assertEquals("亲，还没有播放内容", ShadowToast.getTextOfLatestToast());
		// Besides the toast, the extra controls panel must not open.
		assertTrue(app.views(PlayingControlsView.class).isEmpty());
	}

	@Test
	public void queueTabMarksThePlayingItemPlaysDownloadsAndFlips() {
		play(ITEM);
		// The queue is the first ListView inside the list tab.
		ListView queue = find(app.views(SortableMediaView.class).get(0), ListView.class);
		assertEquals(MARKED, title(row(queue, ITEM), ITEM).getCurrentTextColor());
		assertEquals(0xFFFFFFFF, title(row(queue, NEXT), NEXT).getCurrentTextColor());
		// row() is looked up again inside the wait, since the rows are rebound when the playing
		// item changes.
		app.tap(row(queue, NEXT));
		app.until(() -> NEXT.equals(AppHolder.getCurrentChapter().getTitle())
				&& title(row(queue, NEXT), NEXT).getCurrentTextColor() == MARKED);
		assertEquals(0xFFFFFFFF, title(row(queue, ITEM), ITEM).getCurrentTextColor());

		// a second tap before the first has shown is refused
		ImageButton download = find(row(queue, OLD), ImageButton.class);
		// Both clicks come without settling, so the second reaches the app while the first is
		// still being handled.
		download.performClick();
		download.performClick();
		assertEquals("该任务已经在下载", ShadowToast.getTextOfLatestToast());
		// OLD is stored under id 156.
		assertTrue(AppHolder.getRecordStore().isDownloaded("156"));
		// The button hides and the row then shows a status ending in 下载中 or reading 已下载.
		app.until(() -> !download.isShown() && texts(row(queue, OLD)).stream().anyMatch(t -> t.endsWith("下载中") || t.equals("已下载")));

		// The queue's last item must head the list once the order is reversed.
		String last = ((PlaybackParams) AppHolder.getPlayerQueue().getItem(AppHolder.getPlayerQueue().size() - 1)).getTitle();
		app.click("倒序");
		// The whole list's texts are the failure message, to show what order it had.
		assertTrue(texts(queue).toString(), texts(queue.getChildAt(0)).contains(last));
		app.click("正序");
		assertTrue(texts(queue).toString(), texts(queue.getChildAt(0)).contains(FIRST));
	}

	@Test
	public void favouritesTabPlaysEachKindAndDownloads() {
		// kept from an earlier run: two news items and a station
		RecordStore store = new RecordStore(RuntimeEnvironment.getApplication());
		// News items are stored with kind 0 and the station with kind 1.
		store.addCollection(new HistoryEntry("154", NEXT, 0, "http://api.example/media/154.mp3", null, null));
		store.addCollection(new HistoryEntry("201", STATION, 1, "http://api.example/live/201.mp3", null, null));
		store.addCollection(new HistoryEntry("153", SAVED, 0, "http://api.example/media/153.mp3", null, null));
		app.launch();
		app.until(() -> AppRunner.screen() instanceof MainController && app.texts().contains("当前没有播放节目"));
		app.tap("当前没有播放节目");
		app.until(() -> AppRunner.screen() instanceof PlayPage && app.top() instanceof DtPlayActivity);
		app.click("我的");
		ListView favourites = find(app.views(CollectionView.class).get(0), ListView.class);
		app.tap(row(favourites, NEXT));
		app.until(() -> AppHolder.getCurrentChapter() != null && NEXT.equals(AppHolder.getCurrentChapter().getTitle()));
		List<String> queued = new ArrayList<>();
		for (int i = 0; i < AppHolder.getPlayerQueue().size(); i++) {
			queued.add(((PlaybackParams) AppHolder.getPlayerQueue().getItem(i)).getTitle());
		}
		// Playing a news favourite queues the other news favourite but not the station.
		assertTrue(queued.toString(), queued.contains(SAVED) && !queued.contains(STATION));

		app.tap(find(row(favourites, SAVED), ImageButton.class));
		assertTrue(AppHolder.getRecordStore().isDownloaded("153"));
		app.until(() -> texts(row(favourites, SAVED)).stream().anyMatch(t -> t.endsWith("下载中") || t.equals("已下载")));

		// a station plays alone, and the current tab shows no seek bar for it
		app.tap(row(favourites, STATION));
		app.until(() -> STATION.equals(AppHolder.getCurrentChapter().getTitle()) && AppHolder.getPlayer().isPlaying());
		// The station replaces the queue with itself alone.
		assertEquals(1, AppHolder.getPlayerQueue().size());
		app.click("当前");
		PlayingPanel panel = app.views(PlayingPanel.class).get(0);
		assertEquals(STATION, panel.titleView.getText().toString());
		assertTrue(views(panel, SeekBar.class).stream().noneMatch(View::isShown));
	}

	/** The list's row that shows this title. */
	private static View row(ListView list, String title) {
		// Only the list's present children are searched, so the row must be laid out; a missing
		// row fails with the texts that were seen.
		for (int i = 0; i < list.getChildCount(); i++) {
			if (texts(list.getChildAt(i)).contains(title)) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError("no row " + title + " in " + texts(list));
	}

	private static TextView title(View row, String title) {
		for (TextView view : views(row, TextView.class)) {
			// contentEquals compares the exact characters of the shown CharSequence, so a longer
			// text holding the title does not match.
			if (title.contentEquals(view.getText())) {
				return view;
			}
		}
		return null;
	}

	/** The shown image button whose picture or background is this drawable; null when none is shown. */
	private ImageButton icon(int drawable) {
		for (ImageButton button : app.views(ImageButton.class)) {
			// The picture is checked first and the background only when there is none; the shadow
			// gives the resource id the drawable was made from.
			Drawable shown = button.getDrawable() != null ? button.getDrawable() : button.getBackground();
			if (shown != null && shadowOf(shown).getCreatedFromResId() == drawable) {
				return button;
			}
		}
		return null;
	}

	private static <T extends View> T find(View view, Class<T> type) {
		// The first match in depth-first order, the view itself included; an empty result throws
		// IndexOutOfBoundsException.
		return views(view, type).get(0);
	}

	private static <T extends View> List<T> views(View view, Class<T> type) {
		List<T> views = new ArrayList<>();
		if (type.isInstance(view)) {
			views.add(type.cast(view));
		}
		// The loop stops at once for a view that is not a ViewGroup.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			views.addAll(views(((ViewGroup) view).getChildAt(i), type));
		}
		return views;
	}

	/** The texts shown inside the view. */
	private static List<String> texts(View view) {
		List<String> texts = new ArrayList<>();
		// isShown also checks every ancestor, so texts under a hidden group are skipped even
		// though the walk still enters it.
		if (view instanceof TextView && view.isShown()) {
			texts.add(((TextView) view).getText().toString());
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
		}
		return texts;
	}

	/** A finger put down and lifted at x on the view. */
	private void touch(View view, float x) {
		long time = SystemClock.uptimeMillis();
		// No move event comes between down and up, so a seek bar jumps straight to x.
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, view.getHeight() / 2f, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, view.getHeight() / 2f, 0));
	}

	/** Draws the window (as the screen does, which moves a scrolling pager on) and then the indicator alone. */
	private float indicatorLeft(SegmentView indicator) {
		// A drawing pass on an empty Canvas lets the pager compute its scroll, which moves the
		// indicator.
		app.root().draw(new Canvas());
		Canvas canvas = new Canvas();
		indicator.draw(canvas);
		// The indicator's last drawn rectangle is its marker, so its left edge is where the marker
		// stands.
		return shadowOf(canvas).getLastDrawnRect().left;
	}

	/** Drags across the view by dx pixels, as a finger does. */
	private void swipe(View view, float dx) {
		long time = SystemClock.uptimeMillis();
		// For a width of 400 and a dx of -200 the finger starts at 360 and steps by 20 down to
		// 160.
		float x = dx < 0 ? view.getWidth() * 0.9f : view.getWidth() * 0.1f;
		float y = view.getHeight() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 10, y, 0));
		}
		// Ten moves 10 ms apart, then the lift at 110 ms at the full offset.
		view.dispatchTouchEvent(MotionEvent.obtain(time, time + 110, MotionEvent.ACTION_UP, x + dx, y, 0));
	}

	private void play(String title) {
		app.launch();
		// The home list must show the title before it can be tapped; play() then waits for the
		// play page.
		app.until(() -> AppRunner.screen() instanceof MainController && app.texts().contains(title));
		app.tap(title);
		app.until(() -> AppRunner.screen() instanceof PlayPage && app.top() instanceof DtPlayActivity);
	}

}
