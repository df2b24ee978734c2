/*
 * Drives the side menu's pages end to end under Robolectric, each test starting with home(), which
 * resets the app, starts a RadioServer used as proxy and opens the home screen into the shared app
 * field. Pages are reached through menu(), tap(), touch() and press(), which find views either by
 * their shown text or by the simple class name of their click listener, so no test needs view ids.
 * Assertions read the shared AppHolder statics (current chapter, player, downloader, sleep timer)
 * alongside the screen. Tests that stop the server restart it when later steps need the network,
 * and waits use app.until for conditions or app.settle for fixed delays.
 */
package com.dt.radio.mobile.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dt.b.DownloadState;
import com.dt.radio.mobile.AppHolder;
import com.dt.radio.mobile.AppRunner;
import com.dt.radio.mobile.SleepTimer;
import com.dt.radio.mobile.settings.AboutPage;
import com.dt.radio.mobile.settings.BackgroundPickerPanel;
import com.dt.radio.mobile.settings.FeedbackPage;
import com.dt.radio.mobile.settings.BookRequestPanel;
import com.dt.radio.mobile.settings.SettingsPanel;
import com.dt.radio.mobile.settings.SleepTimerPanel;
import com.dt.radio.mobile.settings.UpdatePrompt;
import com.dt.radio.mobile.settings.VersionInfoPrompt;
import com.dt.radio.mobile.widget.InterceptViewPager;
import com.dt.stub.RadioServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The side menu's pages (issue 10), run from the home screen's side menu against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {

	/**
	 * Reassigned whenever a test restarts the server, so teardown stops the latest one.
	 */
	private RadioServer server;
	/**
	 * Set only by home(); every helper reads it, so each test must call home() before anything
	 * else.
	 */
	private AppRunner app;

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void historyListsPlayedNewestFirstAndReplays() throws Exception {
		home();
		// a short item, after which the queue goes on to the next one
		touch("老电影修复后重映");
		// Waiting for the second title proves the first has ended, so both items are in the
		// history.
		app.until(() -> playing("智能家居走进千家万户"));
		app.key(KeyEvent.KEYCODE_BACK);
		menu("播放记录");
		app.settle(700);
		List<String> texts = app.texts();
		// lastIndexOf takes the occurrence in the views added last, so it finds the open history
		// page's rows rather than texts behind it; the newest row must sit between the heading and
		// the older row.
		int newest = texts.lastIndexOf("智能家居走进千家万户");
		assertTrue(texts.toString(), texts.lastIndexOf("播放记录") < newest && newest < texts.lastIndexOf("老电影修复后重映"));
		tap("老电影修复后重映");
		// its queue holds the two items of the history, so it stays on this one when it ends
		app.until(() -> "老电影修复后重映".equals(AppHolder.getCurrentChapter().getTitle()));
		// back on the same open page, its rows follow the store: the replayed item first
		app.key(KeyEvent.KEYCODE_BACK);
		app.settle(300);
		texts = app.texts();
		assertTrue(texts.toString(), texts.lastIndexOf("老电影修复后重映") < texts.lastIndexOf("智能家居走进千家万户"));
		tap("智能家居走进千家万户");
		assertEquals("智能家居走进千家万户", AppHolder.getCurrentChapter().getTitle());
	}

	@Test
	public void downloadResumesLiveAndFinishedPlaysFromFile() throws Exception {
		home();
		touch("智能家居走进千家万户");
		app.until(() -> playing("智能家居走进千家万户"));
		app.settle(700);
		// The controls open first and the server stops before the download is pressed, so the
		// download fails and the downloader leaves it in PAUSE.
		press("MoreClickListener");
		server.stop();
		press("DownloadClickListener");
		// The URL is read now because the download is keyed by the playing item's URL.
		String url = AppHolder.getCurrentChapter().getUrl();
		app.until(() -> AppHolder.getDownloader().getState(url) == DownloadState.PAUSE);
		app.key(KeyEvent.KEYCODE_BACK);
		app.key(KeyEvent.KEYCODE_BACK);
		server = RadioServer.start().useAsProxy();
		menu("下载管理");
		app.settle(700);
		// The row is still unfinished; pressing its resume listener with the server back must
		// finish it.
		assertFalse(app.texts().contains("已下载"));
		press("DownloadClickListener");
		app.until(() -> app.texts().contains("已下载"));

		// With the server down again, playback can only come from the downloaded file.
		server.stop();
		AppHolder.getPlayer().pause();
		tap("智能家居走进千家万户");
		app.until(() -> AppHolder.getPlayer().isPlaying());
	}

	@Test
	public void sleepTimerPresetsCustomAndNever() throws Exception {
		home();
		touch("智能家居走进千家万户");
		app.until(() -> playing("智能家居走进千家万户"));
		app.key(KeyEvent.KEYCODE_BACK);
		menu("睡眠定时");
		// Row 1 is the 15-minute preset, as the next check shows: durations are in seconds, so 15
		// * 60 = 900.
		sleepButton(1).performClick();
		app.settle(300);
		assertEquals(15 * 60, AppHolder.getSleepTimer().getDuration());
		assertEquals("15分钟后程序将暂停", ShadowToast.getTextOfLatestToast());
		assertTrue(app.views(SleepTimerPanel.class).isEmpty());
		// the countdown brought forward to its last second
		Field remaining = SleepTimer.class.getDeclaredField("remaining");
		remaining.setAccessible(true);
		// With one second left instead of fifteen minutes, the timer fires during the wait below.
		remaining.set(AppHolder.getSleepTimer(), 1L);
		app.until(() -> !AppHolder.getPlayer().isPlaying());
		app.settle(500);
		// The extra settle shows the player stays paused and did not simply reach the item's end.
		assertFalse("paused, not at the end of the item", AppHolder.getPlayer().isPlaying());
		assertEquals("智能家居走进千家万户", AppHolder.getCurrentChapter().getTitle());

		menu("睡眠定时");
		// The chosen preset is marked by being disabled, so row 1 is off and row 0 on.
		assertFalse("the current choice is marked", sleepButton(1).isEnabled());
		assertTrue(sleepButton(0).isEnabled());
		EditText minutes = app.views(EditText.class).get(0);
		minutes.setText("1.5");
		press("SleepCustomListener");
		// A fraction leaves the duration at 900 and the panel open.
		assertEquals("a fraction is refused", 15 * 60, AppHolder.getSleepTimer().getDuration());
		assertFalse(app.views(SleepTimerPanel.class).isEmpty());
		minutes.setText("7");
		press("SleepCustomListener");
		app.settle(300);
		assertEquals(7 * 60, AppHolder.getSleepTimer().getDuration());

		menu("睡眠定时");
		// The panel shows the last custom minutes when it reopens.
		assertEquals("7", app.views(EditText.class).get(0).getText().toString());
		// Row 0 sets the duration to 0, which stops the countdown.
		sleepButton(0).performClick();
		app.settle(300);
		assertEquals(0, AppHolder.getSleepTimer().getDuration());
	}

	@Test
	public void backgroundChoiceIsCheckedAndChangesOpenPages() throws Exception {
		home();
		menu("换背景");
		GridView grid = app.views(GridView.class).get(0);
		app.settle(700);
		assertEquals(7, grid.getChildCount());
		assertTrue(checkMark(grid, 0).isShown());
		BackgroundPickerPanel page = app.views(BackgroundPickerPanel.class).get(0);
		((ViewGroup) grid.getChildAt(3)).getChildAt(0).performClick();
		app.settle(300);
		assertEquals(3, AppHolder.getBackgroundIndex());
		assertTrue(checkMark(grid, 3).isShown());
		assertFalse(checkMark(grid, 0).isShown());
		// The page's own background image and the "bg" preference must both follow index 3.
		ImageView background = (ImageView) page.getLayoutBackground().getChildAt(0);
		assertEquals(AppHolder.bgImages[3], shadowOf(background.getBackground()).getCreatedFromResId());
		assertEquals(3, RuntimeEnvironment.getApplication().getSharedPreferences("DtConfig", 0).getInt("bg", 0));
	}

	@Test
	public void settingsKeepWifiSwitchAndOpenTheirPages() throws Exception {
		home();
		menu("设置");
		CheckBox wifi = app.views(CheckBox.class).get(0);
		assertNotNull(wifi.getButtonDrawable());
		assertFalse(wifi.isChecked());
		// Reopening the page reads the switch back, so the checked state must have been stored
		// under "auto_download".
		wifi.performClick();
		app.key(KeyEvent.KEYCODE_BACK);
		menu("设置");
		assertTrue(app.views(CheckBox.class).get(0).isChecked());
		assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("DtRadioMobileConfig", 0)
				.getBoolean("auto_download", false));
		tap("关于多听");
		assertFalse(app.views(AboutPage.class).isEmpty());
		app.key(KeyEvent.KEYCODE_BACK);
		tap("求书");
		assertFalse(app.views(BookRequestPanel.class).isEmpty());
		app.key(KeyEvent.KEYCODE_BACK);
		tap("意见反馈");
		assertFalse(app.views(FeedbackPage.class).isEmpty());
	}

	@Test
	public void aboutShowsVersionNotesAndSameVersionIsNewest() throws Exception {
		home();
		menu("设置");
		tap("关于多听");
		tap("版本");
		assertFalse(app.views(VersionInfoPrompt.class).isEmpty());
		tap("离开");
		assertTrue(app.views(VersionInfoPrompt.class).isEmpty());
		tap("检查更新");
		app.until(() -> app.texts().contains("亲，您当前是最新版本！"));
	}

	@Test
	public void newerVersionOffersUpdateOrLater() throws Exception {
		home();
		server.setLatestVersion("1.7", false);
		menu("设置");
		tap("关于多听");
		tap("检查更新");
		app.until(() -> !app.views(UpdatePrompt.class).isEmpty());
		assertTrue(app.texts().contains("检测到可更新的版本：1.7"));
		touch("立即更新");
		// getNextStartedActivity returns the intent the update button started: a VIEW of the 1.7
		// package link.
		Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertTrue(view.getDataString().endsWith("/apk/radio-1.7.apk"));
		tap("暂不更新");
		app.settle(300);
		assertTrue(app.views(UpdatePrompt.class).isEmpty());
	}

	@Test
	public void forcedUpdateOffersExit() throws Exception {
		home();
		server.setLatestVersion("1.8", true);
		menu("设置");
		tap("关于多听");
		tap("检查更新");
		app.until(() -> !app.views(UpdatePrompt.class).isEmpty());
		// A forced update has no later choice, and back leaves the prompt open, so exit is the
		// only way out.
		assertFalse(app.texts().contains("暂不更新"));
		app.key(KeyEvent.KEYCODE_BACK);
		app.settle(300);
		assertFalse(app.views(UpdatePrompt.class).isEmpty());
		assertTrue(AppRunner.exits(() -> tap("退出")));
	}

	@Test
	public void failedUpdateCheckIsShown() throws Exception {
		home();
		server.stop();
		menu("设置");
		tap("关于多听");
		tap("检查更新");
		app.until(() -> app.texts().contains("检查更新失败！"));
	}

	@Test
	public void feedbackRefusesEmptyFieldsAndReachesServer() throws Exception {
		home();
		menu("设置");
		tap("意见反馈");
		List<EditText> fields = app.views(EditText.class);
		// The checks run in order: an empty opinion first, then an empty contact, and only then a
		// send.
		press("FeedbackSubmitListener");
		assertEquals("意见不能为空", ShadowToast.getTextOfLatestToast());
		fields.get(0).setText("声音太小");
		press("FeedbackSubmitListener");
		assertEquals("联系方式不能为空", ShadowToast.getTextOfLatestToast());
		fields.get(1).setText("13800000000");
		press("FeedbackSubmitListener");
		// The server records the contact followed by the opinion.
		app.until(() -> server.getSuggestions().contains("13800000000 声音太小"));
	}

	@Test
	public void bookRequestRefusesEmptyAndReachesServer() throws Exception {
		home();
		menu("设置");
		tap("求书");
		press("SubmitClickListener");
		assertEquals("您没有输入内容", ShadowToast.getTextOfLatestToast());
		app.views(EditText.class).get(0).setText("三体");
		press("SubmitClickListener");
		app.until(() -> server.getSuggestions().contains("书籍：三体"));
	}

	@Test
	public void failedSubmitIsShown() throws Exception {
		home();
		menu("设置");
		tap("求书");
		server.stop();
		app.views(EditText.class).get(0).setText("三体");
		press("SubmitClickListener");
		app.until(() -> app.texts().contains("提交失败"));
	}

	@Test
	public void shareFromMenuOpensChooser() throws Exception {
		home();
		// The toggle opens the menu without tapping a row, since the share row is touched
		// directly.
		press("ToggleClickListener");
		app.settle(500);
		touch("分享软件");
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the SEND intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("我正在用《"));
	}

	@Test
	public void shareFromControlsOpensChooser() throws Exception {
		home();
		touch("智能家居走进千家万户");
		app.until(() -> playing("智能家居走进千家万户"));
		app.settle(700);
		press("MoreClickListener");
		view("ShareClickListener").performClick();
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("我正在用《"));
	}

	@Test
	public void pagesCloseBySwipeAndByTitleBack() throws Exception {
		home();
		menu("换背景");
		press("BackClickListener");
		app.until(() -> app.views(BackgroundPickerPanel.class).isEmpty());
		menu("设置");
		app.settle(700);
		SettingsPanel page = app.views(SettingsPanel.class).get(0);
		long t = android.os.SystemClock.uptimeMillis();
		int y = page.getHeight() / 2;
		// a swipe that the system cancels leaves the next tap to the page's rows
		page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, y, 0));
		page.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 120, y, 0));
		page.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_CANCEL, 120, y, 0));
		View about = app.text("关于多听");
		int[] at = new int[2];
		int[] origin = new int[2];
		about.getLocationInWindow(at);
		page.getLocationInWindow(origin);
		// dispatchTouchEvent takes page-local coordinates, so the row's window position is offset
		// by the page's to aim at its centre.
		float ax = at[0] - origin[0] + about.getWidth() / 2f;
		float ay = at[1] - origin[1] + about.getHeight() / 2f;
		page.dispatchTouchEvent(MotionEvent.obtain(t + 60, t + 60, MotionEvent.ACTION_DOWN, ax, ay, 0));
		page.dispatchTouchEvent(MotionEvent.obtain(t + 60, t + 80, MotionEvent.ACTION_UP, ax, ay, 0));
		app.settle(300);
		assertFalse(app.views(AboutPage.class).isEmpty());
		app.key(KeyEvent.KEYCODE_BACK);
		// a child that claims swipes, at the top of the content under the title bar, keeps its swipe
		ViewGroup content = (ViewGroup) page.getLayoutBackground().getChildAt(2);
		// -1 is MATCH_PARENT; the pager strip is 40 pixels high.
		content.addView(new InterceptViewPager(page.getContext()), new RelativeLayout.LayoutParams(-1, 40));
		app.settle(300);
		// This aims at the middle of the 40-pixel strip, so the pager takes the swipe and the page
		// stays open.
		swipe(page, content.getTop() + 20);
		app.settle(700);
		assertFalse(app.views(SettingsPanel.class).isEmpty());
		// The same swipe at mid-height reaches the page itself and closes it.
		swipe(page, y);
		app.until(() -> app.views(SettingsPanel.class).isEmpty());
	}

	/**
	 * Ten moves of 50 pixels every 20 ms carry the finger from x 20 to 520, then UP at 220 ms: a
	 * 500-pixel rightward drag in 0.22 s along row y.
	 */
	private static void swipe(View page, int y) {
		long t = android.os.SystemClock.uptimeMillis();
		page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, y, 0));
		for (int i = 1; i <= 10; i++) {
			page.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 20 + i * 50, y, 0));
		}
		page.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, 520, y, 0));
	}

	@Test
	public void exitEndsOrMovesToBack() throws Exception {
		home();
		menu("退出");
		assertTrue(app.texts().contains("是否真的退出"));
		tap("后台");
		app.settle(300);
		// "后台" moves the task to the back without ending the app.
		assertTrue(shadowOf(app.top()).isTaskMovedToBack());
		menu("退出");
		assertTrue(AppRunner.exits(() -> {
			tap("退出");
			app.settle(500);
		}));
	}

	@Test
	public void downloadsPauseWhileRunningAndABookHasItsChapterPage() throws Exception {
		home();
		touch("智能家居走进千家万户");
		app.until(() -> playing("智能家居走进千家万户"));
		// A news item and a book chapter are both left paused here, then resumed and paused again
		// from the download page and from the book's chapter page.
		failedDownload();
		app.key(KeyEvent.KEYCODE_BACK);
		app.key(KeyEvent.KEYCODE_BACK);
		app.click("搜索");
		app.views(EditText.class).get(0).setText("西游记");
		press("SearchClickListener");
		app.until(() -> app.texts().contains("唐僧师徒西天取经的故事"));
		touch("西游记");
		app.until(() -> playing("第6回 三打白骨精"));
		failedDownload();
		app.key(KeyEvent.KEYCODE_BACK);
		app.key(KeyEvent.KEYCODE_BACK);
		app.key(KeyEvent.KEYCODE_BACK);
		menu("下载管理");
		pauseAndResume("DownloadClickListener", "PauseClickListener");
		tap("西游记");
		assertTrue(app.texts().contains("书籍章节下载"));
		pauseAndResume("ChapterDownloadListener", "ChapterPauseListener");

		// With the server down, the chapter can only play from its downloaded file.
		server.stop();
		AppHolder.getPlayer().pause();
		tap("第6回 三打白骨精");
		app.until(() -> AppHolder.getPlayer().isPlaying());
	}

	/** Starts the download of the playing item from the controls while the server is down, which leaves it paused. */
	private void failedDownload() throws Exception {
		// The settle lets the play page's controls come up before the more button is looked up.
		app.settle(700);
		press("MoreClickListener");
		server.stop();
		press("DownloadClickListener");
		String url = AppHolder.getCurrentChapter().getUrl();
		app.until(() -> AppHolder.getDownloader().getState(url) == DownloadState.PAUSE);
		// The download stays paused until a test resumes it; the restart only lets later steps
		// reach the network.
		server = RadioServer.start().useAsProxy();
	}

	/**
	 * Resumes the paused download of the top row and pauses it while it runs, then resumes it to
	 * its end. Holding the downloader stands for a slow network: its task waits after one chunk.
	 */
	private void pauseAndResume(String resume, String pause) {
		app.settle(700);
		// Finished rows are counted now, so the check after pausing shows that no row finished
		// meanwhile.
		int done = Collections.frequency(app.texts(), "已下载");
		// Both presses happen while the downloader is held, so the pause arrives before the task
		// gets past its first chunk.
		synchronized (AppHolder.getDownloader()) {
			press(resume);
			press(pause);
		}
		app.settle(300);
		List<ProgressBar> bars = app.views(ProgressBar.class);
		// The last ProgressBar is the row's bar; a value above zero shows the one chunk reached
		// the screen.
		assertTrue("live progress", bars.get(bars.size() - 1).getProgress() > 0);
		// After the pause, the resume control is shown again.
		assertTrue(view(resume).isShown());
		assertEquals(done, Collections.frequency(app.texts(), "已下载"));
		press(resume);
		// The resumed download must add one more finished row than before.
		app.until(() -> Collections.frequency(app.texts(), "已下载") > done);
	}

	private static boolean playing(String title) {
		// The null check comes first because nothing is current before the first play.
		return AppHolder.getCurrentChapter() != null && title.equals(AppHolder.getCurrentChapter().getTitle())
				&& AppHolder.getPlayer().isPlaying();
	}

	private void home() throws Exception {
		// The app is reset before the server starts; version 1.6 on the server keeps the update
		// prompt from opening at start.
		AppRunner.fresh();
		server = RadioServer.start().useAsProxy();
		server.setLatestVersion("1.6", false);
		app = AppRunner.home();
	}

	/** Opens the side menu with its button and taps the row. */
	private void menu(String row) {
		press("ToggleClickListener");
		// The settle lets the menu slide open before the row is searched for.
		app.settle(500);
		tap(row);
	}

	private void tap(String text) {
		touch(text);
		app.settle(300);
	}

	/** Taps the top shown text, or the nearest view around it that takes taps; the app does not run on. */
	private void touch(String text) {
		List<TextView> views = app.views(TextView.class);
		// Scanning from the end picks the view added last, the one on top, when a text shows more
		// than once.
		for (int i = views.size() - 1; i >= 0; i--) {
			if (text.contentEquals(views.get(i).getText())) {
				View view = views.get(i);
				// Climbs parents until one has a click listener, since a row's text often sits
				// inside the clickable view.
				while (!view.hasOnClickListeners()) {
					view = (View) view.getParent();
				}
				view.performClick();
				return;
			}
		}
		// The failure lists every shown text to show what was on screen.
		throw new AssertionError("no " + text + " in " + app.texts());
	}

	private void press(String listener) {
		view(listener).performClick();
		app.settle(200);
	}

	/** The shown view whose click listener is of this class. */
	private View view(String listener) {
		for (View view : app.views(View.class)) {
			View.OnClickListener l = shadowOf(view).getOnClickListener();
			// The first view in view order whose listener's simple class name matches wins.
			if (l != null && l.getClass().getSimpleName().equals(listener)) {
				return view;
			}
		}
		throw new AssertionError("no " + listener);
	}

	private ImageButton sleepButton(int row) {
		List<ImageButton> buttons = new ArrayList<>();
		// Only buttons whose direct parent is the panel are kept, in view order, so row indexes
		// the presets.
		for (ImageButton b : app.views(ImageButton.class)) {
			if (b.getParent() instanceof SleepTimerPanel) {
				buttons.add(b);
			}
		}
		return buttons.get(row);
	}

	private static View checkMark(GridView grid, int cell) {
		// Child 1 of a grid cell is its check mark; child 0 is the image that takes the tap.
		return ((ViewGroup) grid.getChildAt(cell)).getChildAt(1);
	}
}
