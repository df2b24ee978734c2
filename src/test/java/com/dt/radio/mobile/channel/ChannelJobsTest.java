package com.dt.radio.mobile.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityThread;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dt.radio.mobile.AppHolder;
import com.dt.radio.mobile.AppRunner;
import com.dt.radio.mobile.DtAreaListActivity;
import com.dt.radio.mobile.DtMainActivity;
import com.dt.radio.mobile.DtMediaListActivity;
import com.dt.radio.mobile.DtPlayActivity;
import com.dt.radio.mobile.guide.views.ScrollGuideView;
import com.dt.radio.mobile.home.view.ZoomImageTextView;
import com.dt.radio.mobile.ui.page.LoadingLayout;
import com.dt.radio.mobile.widget.InterceptViewPager;
import com.dt.stub.RadioServer;
import com.v.mobile.ui.widget.LoadMoreListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * Browsing (issue 8): the category grid, the sub-category page, the channel list page and radio by
 * region, each run from the launcher against the server's stand-in by touching the app's views.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelJobsTest {

	private RadioServer server;
	/**
	 * The port is kept so the server can be restarted where the app already points.
	 */
	private int port;

	@Before
	public void fresh() throws Exception {
		AppRunner.fresh();
		// As on a phone that is touched: out of touch mode a ListView keeps a selection, and a data
		// change scrolls the list back to it.
		ActivityThread.currentActivityThread().getInstrumentation().setInTouchMode(true);
		server = RadioServer.start().useAsProxy();
		port = server.getPort();
		server.setLatestVersion("1.6", false);
	}

	@After
	public void stop() throws Exception {
		server.stop();
	}

	/** Opens a category's child from the home grid and waits for its channel list page. */
	private static MainPageView open(AppRunner app, String category, String child) {
		app.tap(category);
		app.until(() -> app.texts().contains(child));
		app.tap(child);
		// views() only sees the top activity, so the wait covers both the activity and its page.
		app.until(() -> app.top() instanceof DtMediaListActivity && !app.views(MainPageView.class).isEmpty());
		return app.views(MainPageView.class).get(0);
	}

	private static String playing() {
		return AppHolder.getCurrentChapter() == null ? null : AppHolder.getCurrentChapter().getTitle();
	}

	/** Closes the page a play opened and waits for the channel list page again. */
	private static void closePlayPage(AppRunner app) {
		app.until(() -> app.top() instanceof DtPlayActivity);
		app.key(KeyEvent.KEYCODE_BACK);
		// The play activity finishes, and step() resumes the list page beneath it.
		app.until(() -> app.top() instanceof DtMediaListActivity);
	}

	/** J6: a tile per category; one without children opens its channel list, one with them its sub-categories. */
	@Test
	public void categoryGridOpensChannelListOrSubCategories() {
		AppRunner app = AppRunner.home();
		assertEquals(4, app.views(ZoomImageTextView.class).size());
		app.tap("娱乐");
		app.until(() -> app.top() instanceof DtMediaListActivity && app.texts().contains("足球少年圆梦绿茵场"));
		assertTrue(app.texts().contains("娱乐"));
		assertFalse(app.views(ThirdClassView.class).isEmpty());
		app.key(KeyEvent.KEYCODE_BACK);
		app.until(() -> app.top() instanceof DtMainActivity);
		app.tap("有声书");
		app.until(() -> app.views(ClassListView.class).size() == 1 && app.texts().containsAll(Arrays.asList("小说", "评书")));
	}

	/**
	 * J7: the title, the children two to a row with their badges, the scroll hint of the first
	 * visit only, and each kind of child opening its channel list: news, radio type, books.
	 */
	@Test
	public void subCategoryPageOpensEachKindOfChild() {
		AppRunner app = AppRunner.home();
		app.tap("新闻资讯");
		app.until(() -> !app.views(ClassListView.class).isEmpty());
		ClassListView page = app.views(ClassListView.class).get(0);
		app.until(() -> app.texts().containsAll(Arrays.asList("新闻资讯", "国内新闻", "财经", "科技")));
		assertEquals(2, ((ListView) page.getChildAt(2)).getCount());
		View science = app.text("科技");
		ViewGroup row = (ViewGroup) science.getParent();
		assertEquals(View.VISIBLE, row.getChildAt(row.indexOfChild(science) + 1).getVisibility());
		View national = app.text("国内新闻");
		row = (ViewGroup) national.getParent();
		assertEquals(View.INVISIBLE, row.getChildAt(row.indexOfChild(national) + 1).getVisibility());
		assertEquals(AppHolder.bgImages[AppHolder.getBackgroundIndex()], shadowOf(page.getBackground()).getCreatedFromResId());
		// The hint is fetched before the key, because views() skips it once it is hidden.
		ScrollGuideView hint = app.views(ScrollGuideView.class).get(0);
		// The first back closes only the hint, and the page stays shown.
		app.key(KeyEvent.KEYCODE_BACK);
		assertFalse(hint.isShown());
		assertTrue(page.isShown());
		// The default is true, so reading false shows the app wrote the value.
		assertFalse(AppRunner.prefs().getBoolean("1.6first_second", true));

		app.tap("国内新闻");
		app.until(() -> app.top() instanceof DtMediaListActivity && app.views(ThirdClassView.class).size() > 3);
		assertTrue(app.texts().contains("全国铁路暑运启动"));
		app.key(KeyEvent.KEYCODE_BACK);
		app.until(() -> app.top() instanceof DtMainActivity && page.isShown());
		app.key(KeyEvent.KEYCODE_BACK);
		app.until(() -> app.views(ClassListView.class).isEmpty());

		app.tap("广播电台");
		app.until(() -> app.texts().contains("音乐台"));
		// The scroll hint appears on the first visit only, so this second sub-category page has
		// none.
		assertTrue(app.views(ScrollGuideView.class).isEmpty());
		app.tap("音乐台");
		app.until(() -> app.views(ImageTextItemView.class).size() == 4);
		assertTrue(app.texts().containsAll(Arrays.asList("北京音乐广播", "上海流行音乐", "广东音乐之声", "四川经典音乐")));
		app.key(KeyEvent.KEYCODE_BACK);
		app.until(() -> app.top() instanceof DtMainActivity);
		app.key(KeyEvent.KEYCODE_BACK);

		open(app, "有声书", "小说");
		app.until(() -> app.views(BookItemView.class).size() == 2);
		assertTrue(app.texts().containsAll(Arrays.asList("西游记", "红楼梦")));
	}

	/**
	 * J8: the banner of push items turns by itself and plays the one shown; a row plays; the
	 * now-playing text opens the now-playing page; refresh reloads page one; load-more asks for the
	 * next page; the menu button and key open and close the side menu; the title's back closes.
	 */
	@Test
	public void channelListPage() {
		AppRunner app = AppRunner.home();
		MainPageView page = open(app, "新闻资讯", "国内新闻");
		LoadMoreListView list = app.views(LoadMoreListView.class).get(0);
		assertEquals(15, list.getCount());

		InterceptViewPager banner = app.views(InterceptViewPager.class).get(0);
		assertEquals(3, banner.getAdapter().getCount());
		app.until(() -> banner.getCurrentItem() == 1);
		for (int i = 0; i < banner.getChildCount(); i++) {
			// The tag holds the item's position, because child order does not follow positions.
			if ((Integer) banner.getChildAt(i).getTag() == 1) {
				banner.getChildAt(i).performClick();
			}
		}
		assertEquals("上海自贸区新政发布", playing());
		closePlayPage(app);

		app.tap("北京市民畅游公园");
		assertEquals("北京市民畅游公园", playing());
		closePlayPage(app);
		app.until(() -> page.titleView.getText().toString().contains("北京市民畅游公园"));
		page.titleView.performClick();
		closePlayPage(app);

		ViewGroup titleBar = page.getTitleLayout();
		// Child 2 of the title bar refreshes, as the waits below show.
		titleBar.getChildAt(2).performClick();
		app.until(() -> app.texts().contains("正在为您刷新内容！"));
		app.until(() -> !app.texts().contains("正在为您刷新内容！"));
		assertEquals(15, list.getCount());
		assertTrue(app.texts().contains("全国铁路暑运启动"));

		assertTrue(page.controller.hasMore());
		// Dragging up 1400 px brings the last of the 15 rows (index 14) into view, which asks for
		// the next page. The 5 new rows make 20, and after that there are no more.
		app.drag(list, 0, -1400);
		assertEquals(14, list.getLastVisiblePosition());
		app.until(() -> list.getCount() == 20 && !page.controller.hasMore());

		page.menuButton.performClick();
		// Here 1 means the side menu is open and -1 means it is closed.
		app.until(() -> page.menuState == 1);
		app.key(KeyEvent.KEYCODE_MENU);
		app.until(() -> page.menuState == -1);
		app.key(KeyEvent.KEYCODE_MENU);
		app.until(() -> page.menuState == 1);
		app.key(KeyEvent.KEYCODE_MENU);
		app.until(() -> page.menuState == -1);

		// Child 0 of the title bar closes the page.
		titleBar.getChildAt(0).performClick();
		app.until(() -> app.top() instanceof DtMainActivity);
	}

	/** J10: the regions from the server; a region opens its stations; a station plays. */
	@Test
	public void radioByRegion() {
		AppRunner app = AppRunner.home();
		app.tap("广播电台");
		app.until(() -> app.texts().contains("地区电台"));
		app.tap("地区电台");
		app.until(() -> app.top() instanceof DtAreaListActivity && app.texts().contains("上海"));
		assertEquals(4, app.views(GridView.class).get(0).getCount());
		assertTrue(app.texts().containsAll(Arrays.asList("按地区", "北京", "上海", "广东", "四川")));
		app.tap("上海");
		app.until(() -> app.top() instanceof DtMediaListActivity && app.views(ImageTextItemView.class).size() == 3);
		assertTrue(app.texts().containsAll(Arrays.asList("上海", "上海流行音乐", "上海交通广播", "上海新闻广播")));
		// The station list by region has only two title children, so there is no refresh at index
		// 2.
		assertEquals(2, app.views(MainPageView.class).get(0).getTitleLayout().getChildCount());
		app.tap("上海交通广播");
		assertEquals("上海交通广播", playing());
		assertEquals(1, AppHolder.getCurrentChapter().getStatus());
	}

	/** M1: after the home error box's retry the grid shows each category once, and a tile opens. */
	@Test
	public void categoryGridAfterHomeRetry() throws Exception {
		// The server is stopped before launch, so the home load fails and the error box shows.
		server.stop();
		AppRunner app = AppRunner.home();
		TextView box = app.text("网络异常，请重新加载");
		assertTrue(app.views(ZoomImageTextView.class).isEmpty());
		// The server restarts on the same port so the app's proxy setting reaches it again.
		server = RadioServer.start(port).useAsProxy();
		((ViewGroup) box.getParent()).getChildAt(0).performClick();
		app.until(() -> !box.isShown());
		assertEquals(4, app.views(ZoomImageTextView.class).size());
		app.tap("有声书");
		app.until(() -> app.texts().containsAll(Arrays.asList("小说", "评书")));
	}

	/**
	 * A load that fails shows its failure; a tap closes it and the same choice loads again: a
	 * category, a sub-category, the regions, and a refresh, which keeps the rows it had.
	 */
	@Test
	public void failedLoadsShowFailureAndCanBeRetried() throws Exception {
		AppRunner app = AppRunner.home();
		// The server is stopped after home has loaded, so only the tap's load fails.
		server.stop();
		app.tap("娱乐");
		retry(app);
		app.tap("娱乐");
		app.until(() -> app.top() instanceof DtMediaListActivity && app.texts().contains("足球少年圆梦绿茵场"));
		app.key(KeyEvent.KEYCODE_BACK);
		app.until(() -> app.top() instanceof DtMainActivity);

		app.tap("广播电台");
		app.until(() -> app.texts().contains("地区电台"));
		// The server is stopped again because retry restarted it.
		server.stop();
		app.tap("音乐台");
		app.until(() -> !app.views(LoadingLayout.class).isEmpty());
		// This is kept so the same instance can be checked after it is shown again.
		LoadingLayout loading = app.views(LoadingLayout.class).get(0);
		retry(app);
		app.tap("音乐台");
		app.until(() -> app.top() instanceof DtMediaListActivity && app.texts().contains("北京音乐广播"));
		// the same loading page, shown again, is not left faded out by the failure's message
		assertNull(loading.getChildAt(2).getAnimation());
		app.key(KeyEvent.KEYCODE_BACK);
		app.until(() -> app.top() instanceof DtMainActivity);
		server.stop();
		app.tap("地区电台");
		retry(app);
		app.tap("地区电台");
		app.until(() -> app.top() instanceof DtAreaListActivity && app.texts().contains("上海"));
		app.key(KeyEvent.KEYCODE_BACK);
		app.until(() -> app.top() instanceof DtMainActivity);
		app.key(KeyEvent.KEYCODE_BACK);

		MainPageView page = open(app, "新闻资讯", "财经");
		server.stop();
		page.getTitleLayout().getChildAt(2).performClick();
		retry(app);
		// The failed refresh keeps the 15 rows the list already had.
		assertEquals(15, app.views(LoadMoreListView.class).get(0).getCount());
		assertTrue(app.texts().contains("财经"));
	}

	private void retry(AppRunner app) throws Exception {
		app.until(() -> app.texts().contains("加载失败"));
		// The server restarts on the same port, and tapping the failure closes it, so the caller's
		// next tap loads again.
		server = RadioServer.start(port).useAsProxy();
		app.views(LoadingLayout.class).get(0).performClick();
		app.until(() -> app.views(LoadingLayout.class).isEmpty());
	}
}
