/*
 * Sends each RadioApi request against the local server and checks the models its replies are
 * parsed into. Batched requests are added to a `TaskQueue`, posted through the HTTP client, and
 * read back by position with `getResponse`. Single requests are posted with a listener. Both go
 * through `run(Consumer)`, which pumps the main looper until the listener hears success or
 * failure; `result` and `failure` then unpack the task. The last test covers an error reply, a 200
 * reply that is not JSON, and a server that no longer runs.
 */
package com.dt.radio.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dt.radio.mobile.AppHolder;
import com.dt.radio.mobile.AppRunner;
import com.dt.radio.model.ChannelParams;
import com.dt.radio.model.ChannelParamsList;
import com.dt.radio.model.MediaParams;
import com.dt.radio.model.MediaParamsList;
import com.dt.radio.model.PlaybackParams;
import com.dt.radio.model.PlaybackParamsList;
import com.dt.radio.model.SearchParams;
import com.dt.radio.model.SearchParamsList;
import com.dt.radio.model.SettingsParams;
import com.dt.radio.model.UserParams;
import com.dt.stub.RadioServer;
import com.sun.net.httpserver.HttpServer;
import com.v.task.TaskQueue;
import com.v.util.task.Task;
import com.v.util.task.TaskEvent;
import com.v.util.task.TaskListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.function.Consumer;

/**
 * Every action the app sends, through AppHolder's RadioApi and HTTP client against the server's
 * stand-in, and the error paths of ActionHandler.
 */
@RunWith(RobolectricTestRunner.class)
public class RadioApiTest {

	private RadioServer server;
	private RadioApi api;

	@Before
	public void serve() throws Exception {
		// Runs before `getRequestService` so that `api` comes from the rebuilt AppHolder.
		AppRunner.fresh();
		server = RadioServer.start().useAsProxy();
		api = AppHolder.getRequestService();
	}

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void startupQueueGetsHomeNewsCategoriesAndHotWords() throws Exception {
		// Id "0" with 50 per page; the checks below expect exactly 50 items, from 160 down to 111.
		MediaParams home = new MediaParams().setId("0").setPerPage(50);
		TaskQueue queue = new TaskQueue();
		queue.add(api.getNewsList(home, false));
		queue.add(api.getAllClass(false));
		queue.add(api.getNewSearchTags(false));
		// `run(queue)` has already asserted that no entry failed, so each response below is a
		// parsed model.
		run(queue);

		// Responses are indexed in the order the requests were added: 0 is the news, 1 the
		// classes, 2 the search words.
		PlaybackParamsList news = (PlaybackParamsList) queue.getResponse(0);
		assertEquals(50, news.size());
		assertNews(news.getItem(0), "160", "足球少年圆梦绿茵场");
		assertEquals("2024-05-10 16:53:00", news.getItem(0).getAlbum());
		assertEquals("4′38″", news.getItem(0).getLyric());
		assertEquals(31609, news.getItem(0).getFileSize());
		assertEquals("111", news.getItem(49).getId());

		MediaParamsList classes = (MediaParamsList) queue.getResponse(1);
		assertEquals(4, classes.size());
		// The third and fourth classes share offset 2.
		int[] offsets = { 0, 1, 2, 2 };
		for (int i = 0; i < 4; i++) {
			assertEquals(offsets[i], classes.getItem(i).getOffset());
		}
		MediaParams radio = classes.getItem(1);
		assertEquals("广播电台", radio.getTitle());
		assertEquals("900", radio.getId());
		assertEquals(1, radio.getChapters().getItem(0).getOffset());
		assertEquals("地区电台", radio.getChapters().getItem(3).getTitle());
		assertEquals(4, radio.getChapters().getItem(3).getOffset());
		MediaParams books = classes.getItem(2).getChapters().getItem(0);
		assertEquals("21", books.getId());
		assertEquals(2, books.getOffset());
		assertEquals(2, books.getType());
		// The fourth class has no chapter list at all.
		assertFalse(classes.getItem(3).hasChapters());

		ChannelParamsList words = (ChannelParamsList) queue.getResponse(2);
		assertEquals(15, words.size());
		assertEquals("教育", words.getItem(0).getId());
	}

	@Test
	public void guideQueuesGetPushNewsStationsAndBooks() throws Exception {
		TaskQueue queue = new TaskQueue();
		queue.add(api.getPush(new MediaParams().setId("64"), false));
		queue.add(api.getNewsList(new MediaParams().setId("11").setCurrentPage(1), false));
		queue.add(api.getPush(new MediaParams().setId("70"), false));
		queue.add(api.getRadioTypeList(new MediaParams().setTitle("音乐台"), false));
		queue.add(api.getBookList(new MediaParams().setId("21").setCurrentPage(1), false));
		queue.add(api.getRadioAreaList(new SearchParams().setId("上海"), false));
		// Six entries, read back below as indices 0 to 5 in the order they were added.
		run(queue);

		PlaybackParamsList push = (PlaybackParamsList) queue.getResponse(0);
		assertEquals(3, push.size());
		assertNews(push.getItem(0), "157", "全国铁路暑运启动");
		assertEquals("http://api.example/pic/157.png", push.getItem(0).getImageUrl());
		assertStation(push.getItem(2), "203", "北京新闻广播");

		PlaybackParamsList news = (PlaybackParamsList) queue.getResponse(1);
		assertEquals(15, news.size());
		assertNews(news.getItem(0), "157", "全国铁路暑运启动");
		assertNews(news.getItem(14), "101", "两会代表热议教育改革");

		PlaybackParamsList pushedBooks = (PlaybackParamsList) queue.getResponse(2);
		assertEquals(2, pushedBooks.size());
		assertBook(pushedBooks.getItem(0), "西游记", "406", "第6回 三打白骨精");

		PlaybackParamsList music = (PlaybackParamsList) queue.getResponse(3);
		assertEquals(4, music.size());
		assertStation(music.getItem(1), "204", "上海流行音乐");
		// For stations, `album` carries the area name.
		assertEquals("上海", music.getItem(1).getAlbum());

		PlaybackParamsList novels = (PlaybackParamsList) queue.getResponse(4);
		assertEquals(2, novels.size());
		assertBook(novels.getItem(1), "红楼梦", "412", "第6回 刘姥姥一进荣国府");
		assertEquals("贾府兴衰与宝黛爱情", novels.getItem(1).getAlbum());

		PlaybackParamsList shanghai = (PlaybackParamsList) queue.getResponse(5);
		assertEquals(3, shanghai.size());
		assertStation(shanghai.getItem(1), "205", "上海交通广播");
		assertEquals("交通台", shanghai.getItem(1).getAlbum());
	}

	@Test
	public void playbackRequestsGetNewsStationAndBookChapters() throws Exception {
		// Single requests take the listener handed in by `run(Consumer)`. `result` asserts success
		// and then returns the task's result.
		PlaybackParams news = (PlaybackParams) result(run(l ->
				api.getNewsContent(new PlaybackParams().setId("105"), 0, l)));
		assertNews(news, "105", "北京地铁新线今日开通");
		// In news content the date is in `lyric`, whereas home list items carry it in `album` and
		// a duration in `lyric`.
		assertEquals("2024-05-01 14:28:00", news.getLyric());
		assertTrue(news.getInfoText().startsWith("北京地铁新线今日开通。"));

		PlaybackParams station = (PlaybackParams) result(run(l ->
				api.getRadioContent(new PlaybackParams().setId("202"), 0, l)));
		assertStation(station, "202", "北京交通广播");
		assertEquals("北京交通广播，24小时直播。", station.getInfoText());

		TaskQueue queue = new TaskQueue();
		queue.add(api.getChapterContent(new PlaybackParams().setId("403"), false));
		queue.add(api.getChapterList(new PlaybackParams().setId("西游记"), false));
		run(queue);
		PlaybackParams chapter = (PlaybackParams) queue.getResponse(0);
		// A chapter fetched on its own has status 3, where book entries in lists have status 2.
		assertEquals(3, chapter.getStatus());
		assertEquals("第3回 大闹天宫", chapter.getTitle());
		assertEquals("西游记", chapter.getAlbum());
		assertEquals("http://api.example/media/403.mp3", chapter.getUrl());
		PlaybackParamsList chapters = (PlaybackParamsList) queue.getResponse(1);
		assertEquals(6, chapters.size());
		assertEquals("401", chapters.getItem(0).getId());
		assertEquals(3, chapters.getItem(5).getStatus());
		// Chapter lists also carry a duration in `lyric`.
		assertEquals("20′06″", chapters.getItem(1).getLyric());
	}

	@Test
	public void singleRequestsGetTheirModels() throws Exception {
		PlaybackParamsList found = (PlaybackParamsList) result(run(l ->
				api.searchAllList(new ChannelParams().setId("西游记"), 0, l)));
		assertEquals(2, found.size());
		assertNews(found.getItem(0), "116", "新版西游记电影定档");
		assertBook(found.getItem(1), "西游记", "406", "第6回 三打白骨精");

		SearchParamsList areas = (SearchParamsList) result(run(l -> api.getRadioAreaClass(0, l)));
		assertEquals(4, areas.size());
		assertEquals("广东", areas.getItem(2).getId());

		ChannelParamsList words = (ChannelParamsList) result(run(l -> api.getNewSearchTags(0, l)));
		assertEquals("三国", words.getItem(14).getId());

		// Both end ids are excluded: between 111 and 105 come 110, 109, 108, 107 and 106, which is
		// five items.
		MediaParams between = new MediaParams().setId("0").setPerPage(50).setBeginNewsId("111").setEndNewsId("105");
		PlaybackParamsList page = (PlaybackParamsList) result(run(l -> api.getNewsList(between, 0, l)));
		assertEquals(5, page.size());
		assertEquals("110", page.getItem(0).getId());
		assertEquals("106", page.getItem(4).getId());

		PlaybackParamsList storytelling = (PlaybackParamsList) result(run(l ->
				api.getBookList(new MediaParams().setId("22").setCurrentPage(1), 0, l)));
		assertEquals(2, storytelling.size());
		assertBook(storytelling.getItem(1), "水浒传", "424", "第6回 三打祝家庄");

		// Success with a null result; the server is then checked for the text it received.
		assertNull(result(run(l -> api.suggest(new UserParams().setId("多一些评书").setVersion("1.6"), 0, l))));
		assertEquals("多一些评书", server.getSuggestions().get(0));

		// With the latest version set above the 1.6 sent, the reply carries 2.0, its apk URL and
		// type "1".
		server.setLatestVersion("2.0", true);
		SettingsParams update = (SettingsParams) result(run(l ->
				api.appUpdate(new SettingsParams().setVersion("1.6"), 0, l)));
		assertEquals("2.0", update.getVersion());
		assertEquals("http://api.example/apk/radio-2.0.apk", update.getUrl());
		assertEquals("1", update.getType());
	}

	@Test
	public void errorReplyUnreachableServerAndNonJsonReplyFail() throws Exception {
		// The server's error text reaches the task's error message after "TEXT=".
		assertTrue(failure(run(l -> api.getNewsContent(new PlaybackParams().setId("999"), 0, l)))
				.contains("TEXT=not found: 999"));

		// A second server on loopback with port 0, so the system picks a free port. It answers
		// every path with status 200 and an HTML body.
		HttpServer html = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		html.createContext("/", exchange -> {
			byte[] body = "<html>bad gateway</html>".getBytes();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		html.start();
		// Pointing `http.proxyPort` at this server routes the next request there. A 200 reply that
		// is not JSON fails with the same text as a lost connection.
		System.setProperty("http.proxyPort", String.valueOf(html.getAddress().getPort()));
		try {
			assertTrue(failure(run(l -> api.getNewSearchTags(0, l))).contains("TEXT=通讯失败"));
		} finally {
			// Stopped in `finally` so a failed assertion does not leave it running.
			html.stop(0);
		}

		server.stop();
		// Points the proxy setting back from the HTML server to the stopped server, so the request
		// finds nothing answering.
		server.useAsProxy();
		assertTrue(failure(run(l -> api.getNewSearchTags(0, l))).contains("TEXT=通讯失败"));
	}

	/**
	 * Status 0 marks news; its URL is built from the id under /media/.
	 */
	private static void assertNews(PlaybackParams item, String id, String title) {
		assertEquals(0, item.getStatus());
		assertEquals(id, item.getId());
		assertEquals(title, item.getTitle());
		assertEquals("http://api.example/media/" + id + ".mp3", item.getUrl());
	}

	/**
	 * Status 1 marks a station; its URL is under /live/.
	 */
	private static void assertStation(PlaybackParams item, String id, String name) {
		assertEquals(1, item.getStatus());
		assertEquals(id, item.getId());
		assertEquals(name, item.getTitle());
		assertEquals("http://api.example/live/" + id + ".mp3", item.getUrl());
	}

	/**
	 * Status 2 marks a book. Its id is the book's name, `source` is the latest chapter's id,
	 * `extra` is that chapter's title, and the URL is built from the chapter id.
	 */
	private static void assertBook(PlaybackParams item, String name, String latestId, String latestTitle) {
		assertEquals(2, item.getStatus());
		assertEquals(name, item.getId());
		assertEquals(latestId, item.getSource());
		assertEquals(latestTitle, item.getExtra());
		assertEquals("http://api.example/media/" + latestId + ".mp3", item.getUrl());
	}

	/** Runs the queue as the app does, through the HTTP client's postTask; every entry must succeed. */
	private static void run(TaskQueue queue) throws Exception {
		// `postTask` must report success with the queue itself as its result.
		assertEquals(queue, result(run(l -> AppHolder.getHttpClient().postTask(queue, 0, l))));
		for (int i = 0; i < queue.size(); i++) {
			// On failure, the entry's exception is the assertion message.
			assertFalse(String.valueOf(queue.getException(i)), queue.hasException(i));
		}
	}

	/** Posts a request and runs the main looper until its listener hears how the task ended. */
	private static Object[] run(Consumer<TaskListener> post) throws InterruptedException {
		// The event goes in slot 0 and the task in slot 1; an array lets the lambda write both.
		Object[] end = new Object[2];
		post.accept((event, status, task) -> {
			// Only the two final events are kept; any other event is ignored.
			if (event == TaskEvent.TASK_SUCCEED || event == TaskEvent.TASK_FAIL) {
				end[0] = event;
				end[1] = task;
			}
		});
		// The deadline is ten seconds. `idle` runs main-looper work, where the listener is called,
		// and the 5 ms sleep gives the HTTP worker threads time to run.
		long deadline = System.currentTimeMillis() + 10000;
		while (end[0] == null) {
			assertTrue("no answer reached the listener", System.currentTimeMillis() < deadline);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
		return end;
	}

	private static Object result(Object[] end) {
		Task task = (Task) end[1];
		// If the task failed, its error is shown as the message.
		assertEquals(String.valueOf(task.getError()), TaskEvent.TASK_SUCCEED, end[0]);
		return task.getResult();
	}

	private static String failure(Object[] end) {
		assertEquals(TaskEvent.TASK_FAIL, end[0]);
		// The message checked by callers, such as one containing "TEXT=not found: 999".
		return ((Task) end[1]).getError().getMessage();
	}
}
