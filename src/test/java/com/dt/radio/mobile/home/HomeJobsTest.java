package com.dt.radio.mobile.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.dt.radio.mobile.AppHolder;
import com.dt.radio.mobile.AppRunner;
import com.dt.radio.mobile.DtMainActivity;
import com.dt.radio.mobile.DtPlayActivity;
import com.dt.radio.mobile.DtSearchActivity;
import com.dt.radio.mobile.guide.views.MenuOverlayView;
import com.dt.radio.model.PlaybackParams;
import com.dt.radio.model.PlaybackParamsList;
import com.dt.stub.RadioServer;
import com.v.mobile.ui.widget.RefreshLoadListView;
import com.v.util.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

/**
 * The jobs of the start and the home screen (issue 7), each run from the launcher against the
 * server's stand-in by touching the views the app shows.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

	private RadioServer server;
	private int port;

	/** AppHolder's lists and services outlive a test (not its application); each test starts afresh. */
	@Before
	public void fresh() throws Exception {
		AppRunner.fresh();
		server = RadioServer.start().useAsProxy();
		// The port is kept so a restarted server takes the same address.
		port = server.getPort();
		server.setLatestVersion("1.6", false);
	}

	@After
	public void stop() throws Exception {
		server.stop();
	}

	private static Set<String> ids(PlaybackParamsList list) {
		// Duplicate ids collapse, so the set's size equals the list's only when every id occurs
		// once.
		Set<String> ids = new HashSet<>();
		for (int i = 0; i < list.size(); i++) {
			ids.add(list.getItem(i).getId());
		}
		return ids;
	}

	/** J1, J12: with the server down the start still reaches home, whose error box reloads the lists. */
	@Test
	public void serverDownAtStartShowsErrorBoxWhoseRetryLoadsTheLists() throws Exception {
		// With the server down before the start, the first loads fail.
		server.stop();
		AppRunner app = AppRunner.home();
		TextView box = app.text("网络异常，请重新加载");
		assertEquals(0, app.views(RefreshLoadListView.class).get(0).getCount());

		// The server comes back on the same port before the retry.
		server = RadioServer.start(port).useAsProxy();
		((ViewGroup) box.getParent()).getChildAt(0).performClick();
		app.until(() -> !box.isShown() && app.texts().contains("足球少年圆梦绿茵场"));
		assertEquals(50, app.views(RefreshLoadListView.class).get(0).getCount());
		assertTrue(app.texts().containsAll(java.util.Arrays.asList("新闻资讯", "广播电台", "有声书", "娱乐")));
		app.click("搜索");
		app.until(() -> app.texts().containsAll(java.util.Arrays.asList("教育", "高铁", "天气", "股市", "人民币", "手机")));
	}

	/** J3: the tabs and the pager agree; the now-playing bar follows the playing title and opens its page. */
	@Test
	public void tabsAndNowPlayingBar() {
		AppRunner app = AppRunner.home();
		ViewPager pager = app.views(ViewPager.class).get(0);
		assertEquals(0, pager.getCurrentItem());
		app.click("分类");
		assertEquals(1, pager.getCurrentItem());
		assertEquals(0xFFFFFFFF, app.text("分类").getCurrentTextColor());
		assertEquals(0xFFC6C6C7, app.text("最新").getCurrentTextColor());
		// Two thirds of the width, dragged left, is enough to pass on to the third page.
		app.drag(pager, -pager.getWidth() * 2 / 3, 0);
		assertEquals(2, pager.getCurrentItem());
		assertEquals(0xFFFFFFFF, app.text("搜索").getCurrentTextColor());
		app.click("最新");
		assertEquals(0, pager.getCurrentItem());

		// This same view shows the playing title later.
		TextView bar = app.text("当前没有播放节目");
		app.tap("航天员顺利返回地球");
		assertEquals("航天员顺利返回地球", AppHolder.getCurrentChapter().getTitle());
		app.until(() -> app.top() instanceof DtPlayActivity);
		app.key(KeyEvent.KEYCODE_BACK);
		app.until(() -> app.top() instanceof DtMainActivity);
		assertEquals(AppHolder.getCurrentChapter().getTitle(), bar.getText().toString());
		bar.performClick();
		app.until(() -> app.top() instanceof DtPlayActivity);
	}
	/** The texts of a list row, in view order. */
	private static java.util.List<String> rowTexts(View row) {
		java.util.List<String> texts = new java.util.ArrayList<>();
		if (row instanceof TextView) {
			texts.add(((TextView) row).getText().toString());
		} else if (row instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
				texts.addAll(rowTexts(((ViewGroup) row).getChildAt(i)));
			}
		}
		return texts;
	}

	/** Each shown news row carries the date, time and duration of the item whose title it shows. */
	private static void assertRowsMatchTheirItems(ListView list) {
		for (int r = 0; r < list.getChildCount(); r++) {
			java.util.List<String> row = rowTexts(list.getChildAt(r));
			// Row r shows the item at the first visible position plus r.
			PlaybackParams item = AppHolder.getNewsList().getItem(list.getFirstVisiblePosition() + r);
			assertEquals(item.getTitle(), row.get(0));
			// The album joins the year, the row's month and day, and its time with a space.
			assertEquals(item.getAlbum(), "2024-" + row.get(1) + " " + row.get(2));
			// The duration's prime and double prime become "m:ss". So 4′38″ shows as 4:38.
			assertEquals(item.getLyric().replace('\u2032', ':').replace("\u2033", ""), row.get(3));
		}
	}

	/** J5: rows show the news; refresh brings the newer items and load-more the older, each once. */
	@Test
	public void newsListRefreshesNewerAndLoadsOlderEachOnce() {
		AppRunner app = AppRunner.home();
		RefreshLoadListView list = app.views(RefreshLoadListView.class).get(0);
		assertEquals(50, list.getCount());
		assertEquals(java.util.Arrays.asList("足球少年圆梦绿茵场", "05-10", "16:53:00", "4:38"),
				rowTexts(list.getChildAt(0)).subList(0, 4));
		// three items were published after the list was loaded
		for (int i = 0; i < 3; i++) {
			// Dropping the first three makes the next refresh find three newer items.
			AppHolder.getNewsList().remove(0);
		}
		// Near the end, an upward drag asks for older items. 47 items plus 15 older ones give 62.
		list.setSelection(44);
		app.settle(200);
		app.drag(list, 0, -100);
		app.until(() -> list.getCount() == 62);

		list.setSelection(0);
		app.settle(200);
		// A downward drag at the top shows the refresh button.
		app.drag(list, 0, 100);
		// The refresh button is the list's parent's third child.
		ImageButton refresh = (ImageButton) ((ViewGroup) list.getParent()).getChildAt(2);
		assertTrue(refresh.isShown());
		refresh.performClick();
		// The three newer items make 65. Ids 160 down to 96 are 65 ids, so none came twice.
		app.until(() -> list.getCount() == 65);
		assertEquals(65, ids(AppHolder.getNewsList()).size());
		assertEquals("160", AppHolder.getNewsList().getItem(0).getId());
		assertEquals("96", AppHolder.getNewsList().getItem(64).getId());
		// Rows from position 40 reach past 50, where the older page was appended, so they check
		// both pages.
		list.setSelection(40);
		app.settle(200);
		assertRowsMatchTheirItems(list);

		app.tap(AppHolder.getNewsList().getItem(list.getFirstVisiblePosition() + 1).getTitle());
		assertEquals(AppHolder.getNewsList().getItem(list.getFirstVisiblePosition() + 1),
				AppHolder.getCurrentChapter());
	}

	private static ImageButton menuButton(AppRunner app) {
		for (ImageButton b : app.views(ImageButton.class)) {
			if (shadowOf(b.getBackground()).getCreatedFromResId() == com.dt.radio.mobile.DrawableIds.btn_list) {
				return b;
			}
		}
		throw new AssertionError("no menu button");
	}

	private static boolean menuOpen(AppRunner app) {
		int[] at = new int[2];
		app.text("最新").getLocationOnScreen(at);
		// While the menu is open the home slides left, putting its first tab off screen.
		return at[0] < 0;
	}

	/** The mask that covers the slid-away home while the menu is open. */
	private static View mask(AppRunner app) {
		for (View v : app.views(View.class)) {
			// The mask is a plain View with a click listener. The class test leaves out its
			// subclasses.
			if (v.getClass() == View.class && v.hasOnClickListeners()) {
				return v;
			}
		}
		throw new AssertionError("no mask");
	}

	/** J4, J14: the menu button, the menu key and a swipe open and close the side menu; a row opens its page. */
	@Test
	public void sideMenuOpensAndClosesAndItsRowsOpenPages() {
		AppRunner app = AppRunner.home();
		menuButton(app).performClick();
		app.until(() -> menuOpen(app));
		mask(app).performClick();
		app.until(() -> !menuOpen(app));
		app.key(KeyEvent.KEYCODE_MENU);
		app.until(() -> menuOpen(app));
		app.key(KeyEvent.KEYCODE_MENU);
		app.until(() -> !menuOpen(app));
		menuButton(app).performClick();
		app.until(() -> menuOpen(app));
		app.drag(mask(app), 300, 0);
		app.until(() -> !menuOpen(app));

		menuButton(app).performClick();
		app.until(() -> menuOpen(app));
		app.tap("播放记录");
		// The opened page shows the title once more beside the menu row.
		app.until(() -> app.texts().stream().filter("播放记录"::equals).count() == 2);
	}

	/** J11: six hot words, "换一批" loads them anew; a hot word or typed keyword opens the counted results; a row plays. */
	@Test
	@Config(qualifiers = "w320dp-h320dp")
	public void searchByHotWordAndKeywordOpensCountedResults() {
		AppRunner app = AppRunner.home();
		app.click("搜索");
		java.util.List<String> six = java.util.Arrays.asList("教育", "高铁", "天气", "股市", "人民币", "手机");
		assertTrue(app.texts().containsAll(six));
		app.click("教育");
		app.until(() -> app.top() instanceof DtSearchActivity);
		app.settle(300);
		// The result page shows its counts beside the row.
		assertTrue(app.texts().containsAll(java.util.Arrays.asList("2", "0", "两会代表热议教育改革")));
		app.key(KeyEvent.KEYCODE_BACK);
		app.until(() -> app.top() instanceof DtMainActivity);

		Button more = app.views(Button.class).get(0);
		more.performClick();
		app.until(() -> more.isEnabled() && app.texts().containsAll(
				java.util.Arrays.asList("人工智能", "电影", "音乐", "足球", "交通", "北京")));
		// The new batch replaces the old words entirely.
		assertFalse(app.texts().contains("教育"));

		app.views(EditText.class).get(0).setText("音乐");
		ImageButton search = (ImageButton) ((ViewGroup) more.getParent()).getChildAt(2);
		search.performClick();
		app.until(() -> app.top() instanceof DtSearchActivity);
		app.settle(300);
		ListView results = app.views(ListView.class).get(0);
		assertEquals(8, results.getCount());
		java.util.List<ImageButton> jumps = app.views(ImageButton.class);
		// The second-to-last image button scrolls the results; here it lands at position 4.
		jumps.get(jumps.size() - 2).performClick();
		app.settle(300);
		assertEquals(4, results.getFirstVisiblePosition());
		app.tap(rowTexts(results.getChildAt(0)).get(0));
		assertEquals(1, AppHolder.getCurrentChapter().getStatus());
	}
	/** Error paths of J11: a failed hot-word load or search says so, and the search tab stays usable. */
	@Test
	public void failedHotWordLoadAndSearchSaySo() {
		AppRunner app = AppRunner.home();
		app.click("搜索");
		// The tab's words are already loaded before the server goes down.
		server.stop();
		Button more = app.views(Button.class).get(0);
		more.performClick();
		app.until(() -> app.texts().contains("加载失败"));
		// The button stays disabled while the failure message is up.
		assertFalse(more.isEnabled());
		app.tap("加载失败");
		app.until(() -> more.isEnabled() && !app.texts().contains("加载失败"));
		// Dismissing the failure keeps the earlier words.
		assertTrue(app.texts().contains("教育"));

		app.click("教育");
		app.until(() -> app.texts().contains("加载失败"));
		app.tap("加载失败");
		app.until(() -> !app.texts().contains("加载失败"));
		app.settle(300);
		assertTrue(app.top() instanceof DtMainActivity);
	}

	/** J13: the first home shows the menu hint; a tap (after a second) removes it for good. */
	@Test
	public void firstHomeHintGoesAwayOnTap() {
		// Only the first-start flag is cleared, so home still shows its hint.
		AppRunner.prefs().edit().putBoolean("1.6first", false).commit();
		AppRunner app = AppRunner.launchHome();
		MenuOverlayView hint = app.views(MenuOverlayView.class).get(0);
		// The hint takes clicks only after its listener is set.
		app.until(() -> hint.hasOnClickListeners());
		hint.performClick();
		app.settle(100);
		assertTrue(app.views(MenuOverlayView.class).isEmpty());
		assertFalse(AppRunner.prefs().getBoolean("1.6first_home", true));
		// The stored flag keeps the hint away on the next start.
		assertTrue(AppRunner.launchHome().views(MenuOverlayView.class).isEmpty());
	}

	private static Notification notification() {
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Null when the app has no notification under this id.
		return shadowOf(nm).getNotification(98412);
	}

	private static String notifiedPage() {
		return shadowOf(notification().contentIntent).getSavedIntent().getComponent().getClassName();
	}

	/** J15, J19: back first closes the hint, then asks; "后台" moves to the back, "退出" ends the app and its notification. */
	@Test
	public void backAsksThenMovesToBackOrExits() {
		AppRunner.prefs().edit().putBoolean("1.6first", false).commit();
		AppRunner app = AppRunner.launchHome();
		assertEquals(DtMainActivity.class.getName(), notifiedPage());
		app.key(KeyEvent.KEYCODE_BACK);
		// The first back only closes the hint, without asking.
		assertTrue(app.views(MenuOverlayView.class).isEmpty());
		assertFalse(app.texts().contains("是否真的退出"));

		app.key(KeyEvent.KEYCODE_BACK);
		app.click("后台");
		app.until(() -> !app.texts().contains("是否真的退出"));
		// Moving to the back leaves the activity running.
		assertTrue(shadowOf(app.top()).isTaskMovedToBack());
		assertFalse(app.top().isFinishing());

		app.key(KeyEvent.KEYCODE_BACK);
		app.until(() -> app.texts().contains("是否真的退出"));
		assertTrue(AppRunner.exits(() -> {
			TextView quit = null;
			for (TextView v : app.views(TextView.class)) {
				quit = "退出".contentEquals(v.getText()) ? v : quit; // the prompt's, not the menu row's
			}
			quit.performClick();
			app.until(() -> app.top() == null);
		}));
		// Exiting cancels the notification.
		assertEquals(null, notification());
	}

	/** J19: the ongoing notification follows the page and the playing title. */
	@Test
	public void notificationFollowsPageAndTitle() {
		AppRunner app = AppRunner.home();
		assertEquals(DtMainActivity.class.getName(), notifiedPage());
		app.tap("航天员顺利返回地球");
		app.until(() -> app.top() instanceof DtPlayActivity);
		assertEquals(DtPlayActivity.class.getName(), notifiedPage());
		assertEquals("航天员顺利返回地球", notification().tickerText.toString());
		app.key(KeyEvent.KEYCODE_BACK);
		app.until(() -> app.top() instanceof DtMainActivity && DtMainActivity.class.getName().equals(notifiedPage()));
	}

	/** J16: with history, the start asks; "是" plays the last item from where it stopped. */
	@Test
	public void startOffersToResumeLastPlayback() {
		AppRunner app = AppRunner.home();
		assertFalse(app.texts().contains("是否播放上次退出前的内容"));
		app.tap("智能家居走进千家万户");
		// The history must hold a position past 2 so the resume has a point to start from.
		app.until(() -> AppHolder.getRecordStore().getHistory().count() > 0
				&& AppHolder.getRecordStore().getHistory().get(0).getPosition() >= 2);
		int[] first = { -1 };
		// Only the first progress after the restart is kept, the resume point.
		EventBus.getInstance().register(this, "updateProgress", e -> {
			if (first[0] < 0) {
				first[0] = ((int[]) e)[1];
			}
		});

		AppRunner again = AppRunner.launchHome();
		assertTrue(again.texts().contains("是否播放上次退出前的内容"));
		// Events from the first playback may already have set it.
		first[0] = -1;
		again.click("是");
		again.until(() -> first[0] >= 0);
		assertEquals("智能家居走进千家万户", AppHolder.getCurrentChapter().getTitle());
		assertTrue("resumed at " + first[0], first[0] >= 2);
	}

	/** J17: a newer version on the server opens the update prompt at start; the same version does not. */
	@Test
	public void updateCheckAtStart() {
		server.setLatestVersion("1.7", false);
		AppRunner app = AppRunner.home();
		app.until(() -> app.texts().contains("检测到可更新的版本：1.7"));
		server.setLatestVersion("1.6", false);
		AppRunner again = AppRunner.launchHome();
		// A second gives the update check time to answer before the prompt's absence is checked.
		again.settle(1000);
		assertFalse(again.texts().contains("更新提示"));
	}

	private static int background(AppRunner app) {
		for (android.widget.ImageView v : app.views(android.widget.ImageView.class)) {
			if (v.getBackground() != null) {
				int id = shadowOf(v.getBackground()).getCreatedFromResId();
				for (int bg : AppHolder.bgImages) {
					if (id == bg) {
						return id;
					}
				}
			}
		}
		return 0;
	}

	/** J21: a chosen background (the picker's AppHolder.setBackground) shows at once and after a restart. */
	@Test
	public void chosenBackgroundStaysAfterRestart() throws Exception {
		AppRunner app = AppRunner.home();
		assertEquals(AppHolder.bgImages[0], background(app));
		AppHolder.setBackground(3);
		app.until(() -> background(app) == AppHolder.bgImages[3]);
		Field index = AppHolder.class.getDeclaredField("backgroundIndex");
		index.setAccessible(true);
		// Clearing the static index makes the relaunched home read the choice from storage.
		index.set(null, 0); // a new process
		assertEquals(AppHolder.bgImages[3], background(AppRunner.launchHome()));
	}
}
