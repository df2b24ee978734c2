/*
 * Plays news items from the home list through the app's real player and checks what the player
 * reports. Each test resets the app, launches it to the main activity, then queues items and waits
 * for reports. Reports arrive on the event bus as strings in `reports`: `states()` folds them into
 * the play and pause sequence, and `at()` picks the latest position. `app.until` and `app.settle`
 * step the main looper so the engine's callbacks can run. Two tests swap in `TellingPlayer`
 * through `@Config`, and the last test drives a `Playlist` on its own through a proxy listener.
 */
package com.dt.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.AudioManager;

import com.bramelia.wzplayer.ShadowWzPlayerV1;
import com.bramelia.wzplayer.WzPlayerV1;
import com.dt.c.AudioPlayer;
import com.dt.player.playlist.Playlist;
import com.dt.player.playlist.PlaylistListener;
import com.dt.radio.mobile.AppHolder;
import com.dt.radio.mobile.AppRunner;
import com.dt.radio.mobile.DtMainActivity;
import com.dt.radio.model.PlaybackParams;
import com.dt.radio.model.PlaybackParamsList;
import com.dt.stub.RadioServer;
import com.v.util.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.internal.DoNotInstrument;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

/**
 * Playback through the parts AppHolder builds (the play queue, PlayMediaHandler, PlaybackController,
 * AudioPlayer, the native engine's stand-in), with items of the home list the app loaded from the
 * server's stand-in. News 155 lasts about 10 s, 113 about 3.3 s, 157 and 156 under 1.5 s each.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

	private RadioServer server;
	private AppRunner app;
	/** What the player told the app through the event bus, in order: "play", "pause", "at SECONDS of TOTAL". */
	private final List<String> reports = new CopyOnWriteArrayList<>();

	@Before
	public void launch() throws Exception {
		// This must run first: it stops whatever an earlier test left playing and rebuilds
		// AppHolder and the event bus before the server and the app start.
		AppRunner.fresh();
		server = RadioServer.start().useAsProxy();
		// not a first run: no guide
		RuntimeEnvironment.getApplication().getSharedPreferences("DtConfig", 0).edit().putBoolean("1.6first", false).commit();
		app = new AppRunner();
		app.launch();
		// Steps the app until `DtMainActivity` is on top; `play()` later reads the home news list
		// from AppHolder.
		app.until(() -> app.top() instanceof DtMainActivity);
		// All three handlers are registered under this test object, so the single unregister in
		// `stop()` removes them together.
		EventBus.getInstance().register(this, "play", d -> reports.add("play"));
		EventBus.getInstance().register(this, "pause", d -> reports.add("pause"));
		// The data is an int array with the total at index 0 and the position at index 1, so {10,
		// 3} is stored as "at 3 of 10".
		EventBus.getInstance().register(this, "updateProgress", d -> reports.add("at " + ((int[]) d)[1] + " of " + ((int[]) d)[0]));
	}

	@After
	public void stop() {
		// Stops the engine before the handlers and the server go away.
		AppHolder.getPlayer().pause();
		EventBus.getInstance().unregister(this);
		server.stop();
	}

	/** Puts the home list's news items with these ids in the queue and plays the first. */
	private void play(Object from, String... ids) {
		List<PlaybackParams> items = new ArrayList<>();
		PlaybackParamsList home = AppHolder.getNewsList();
		// Items are collected in the order of `ids`, not the list's order. An id missing from the
		// home list is skipped silently, and an id listed twice is queued twice.
		for (String id : ids) {
			for (int i = 0; i < home.size(); i++) {
				if (id.equals(home.getItem(i).getId())) {
					items.add(home.getItem(i));
				}
			}
		}
		AppHolder.getPlayerQueue().setItems(items);
		// `from` goes straight to `playItem`; the replay test passes "replay" here.
		AppHolder.getPlayerQueue().playItem(0, from);
	}

	/** The play and pause reports, each run of equal ones told once. */
	private List<String> states() {
		List<String> states = new ArrayList<>();
		for (String r : reports) {
			// Drops progress reports and any report equal to the last one kept, so play, at 0,
			// play, pause, pause gives [play, pause].
			if (!r.startsWith("at ") && (states.isEmpty() || !r.equals(states.get(states.size() - 1)))) {
				states.add(r);
			}
		}
		return states;
	}

	private String state() {
		List<String> states = states();
		// Returns the empty string before any report, so a wait on `equals("pause")` keeps
		// stepping.
		return states.isEmpty() ? "" : states.get(states.size() - 1);
	}

	/** The latest position reported, in seconds; -1 before any. */
	private int at() {
		// Scans backwards so the newest report wins; in "at 3 of 10", `split(" ")[1]` is the 3.
		for (int i = reports.size() - 1; i >= 0; i--) {
			if (reports.get(i).startsWith("at ")) {
				return Integer.parseInt(reports.get(i).split(" ")[1]);
			}
		}
		return -1;
	}

	@Test
	public void playingReportsProgressAndStateAndKeepsThePlace() {
		play(null, "155");
		app.until(() -> at() >= 1);
		assertEquals(Arrays.asList("play"), states());
		assertTrue(AppHolder.getPlayer().isPlaying());
		// The record store already holds a position for 155 while it is still playing.
		assertTrue(AppHolder.getRecordStore().findHistory("155").getPosition() >= 1);
	}

	@Test
	public void endOfTrackPlaysTheNextItemAndEndOfQueueStops() {
		play(null, "157", "156");
		// Four states means both items started and ended: play 157, pause, play 156, pause.
		// `settle(1000)` then gives any extra report time to arrive, and the equality check below
		// would catch it.
		app.until(() -> states().size() == 4);
		app.settle(1000);
		assertEquals(Arrays.asList("play", "pause", "play", "pause"), states());
		// After the queue ends, the current chapter stays on its last item.
		assertEquals("156", AppHolder.getCurrentChapter().getId());
		assertTrue(AppHolder.getRecordStore().hasHistory("157"));
		assertFalse(AppHolder.getPlayer().isPlaying());
	}

	@Test
	public void pauseHoldsThePlaceAndResumeGoesOn() {
		play(null, "155");
		app.until(() -> at() >= 1);
		AppHolder.getPlayer().pause();
		assertFalse(AppHolder.getPlayer().isPlaying());
		// The 100 ms lets a report already under way arrive before the position is sampled; 1.5 s
		// later it must not have moved.
		app.settle(100);
		int paused = at();
		app.settle(1500);
		assertEquals(paused, at());

		AppHolder.getPlayer().resume();
		app.until(() -> at() > paused);
		assertEquals(Arrays.asList("play", "pause", "play"), states());
	}

	@Test
	public void losingAudioFocusForAWhilePausesUntilItComesBack() {
		play(null, "155");
		app.until(() -> at() >= 1);
		// The focus listener is called directly: a transient loss pauses the player and a gain
		// resumes it.
		AppHolder.getPlayer().getFocusListener().onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
		assertFalse(AppHolder.getPlayer().isPlaying());
		AppHolder.getPlayer().getFocusListener().onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
		assertTrue(AppHolder.getPlayer().isPlaying());
	}

	@Test
	public void replayResumesFromTheSavedPlace() {
		play(null, "113");
		// Item 113 lasts about 3.3 s, so stopping at 2 or more leaves about a second to play after
		// the replay.
		app.until(() -> at() >= 2);
		AppHolder.getPlayer().pause();
		int saved = AppHolder.getRecordStore().findHistory("113").getPosition();
		app.settle(100);
		// Cleared so that the check below sees only the replay's reports.
		reports.clear();

		play("replay", "113");
		app.until(() -> states().equals(Arrays.asList("play", "pause")));
		// from the saved place on (not from 0), and to the track's end (not past it)
		List<Integer> at = reports.stream().filter(r -> r.startsWith("at ")).map(r -> Integer.valueOf(r.split(" ")[1]))
				.collect(Collectors.toList());
		// The first position report must equal the saved place and none may go above 3, the end of
		// the roughly 3.3 s track; the reports are printed if this fails.
		assertTrue(reports.toString(), saved >= 2 && at.get(0) == saved && Collections.max(at) <= 3);
	}

	@Test
	public void sourceThatCannotOpenReportsAnError() {
		// No home item has id 999, so the queue gets a hand-built item. The expected result is one
		// play, then a pause, with no position ever reported.
		PlaybackParams missing = new PlaybackParams().setId("999").setTitle("gone").setStatus(0);
		AppHolder.getPlayerQueue().setItems(Arrays.asList(missing.setUrl("http://api.example/media/999.mp3")));
		AppHolder.getPlayerQueue().playItem(0, null);
		app.until(() -> state().equals("pause"));
		assertEquals(Arrays.asList("play", "pause"), states());
		assertEquals(-1, at());
		assertFalse(AppHolder.getPlayer().isPlaying());
	}

	@Test
	public void sleepTimerPausesWhenItRunsOutButNotWhenCancelled() {
		play(null, "155");
		// `at() >= 0` waits only for the first progress report.
		app.until(() -> at() >= 0);
		AppHolder.getSleepTimer().start(1);
		// Called right after `start(1)`; two seconds later the player must still be playing.
		AppHolder.getSleepTimer().start(0);
		app.settle(2000);
		assertEquals("play", state());
		assertTrue(AppHolder.getPlayer().isPlaying());

		AppHolder.getSleepTimer().start(1);
		app.until(() -> state().equals("pause"));
		assertFalse(AppHolder.getPlayer().isPlaying());
		// The pause must come before second 8 of the ten-second item 155, so the timer ended
		// playback rather than the track's end.
		assertTrue(reports.toString(), at() < 8);
	}

	/** The engine's stand-in, telling what each open was given and a buffer of 7.5 s. */
	@DoNotInstrument
	@Implements(WzPlayerV1.class)
	public static class TellingPlayer extends ShadowWzPlayerV1 {
		/**
		 * Static because the shadow instances are not held by the test; it outlives a test, so its
		 * user clears it first.
		 */
		static final List<String> opens = new CopyOnWriteArrayList<>();

		@Implementation
		@Override
		protected int open(int h, String url, int type, int vrender, int arender, int block, int looping) {
			opens.add(url + " type " + type + " video " + vrender + " audio " + arender + " block " + block + " looping " + looping);
			return super.open(h, url, type, vrender, arender, block, looping);
		}

		@Implementation
		@Override
		protected double buffering(int h) {
			// A fixed value, so `bufferingReachesItsListener` can compare it exactly.
			return 7.5;
		}
	}

	@Test
	@Config(shadows = TellingPlayer.class)
	public void eachOpenSettingReachesItsPlaceInTheEngine() {
		TellingPlayer.opens.clear();
		play(null, "155");
		app.until(() -> !TellingPlayer.opens.isEmpty());
		// Two direct opens on a new engine. The two-argument form is recorded as audio 4, block 0,
		// looping 0; the four-argument form with 1, 1 is recorded as audio 3, block 1, looping 1.
		WzPlayerV1 player = new WzPlayerV1();
		player.openFile("/sdcard/a.mp3", WzPlayerV1.WZAUDIO_RENDER_ANDROID_OPENSL);
		player.openFile("/sdcard/a.mp3", WzPlayerV1.WZMEDIA_TYPE_FILE, 1, 1);
		// The first entry is the app's own open of 155, recorded as type 2, video 8, audio 3.
		assertEquals(Arrays.asList("http://api.example/media/155.mp3 type 2 video 8 audio 3 block 0 looping 0",
				"/sdcard/a.mp3 type 0 video 8 audio 4 block 0 looping 0",
				"/sdcard/a.mp3 type 0 video 8 audio 3 block 1 looping 1"), TellingPlayer.opens);
	}

	@Test
	@Config(shadows = TellingPlayer.class)
	public void bufferingReachesItsListener() {
		List<Double> buffered = new CopyOnWriteArrayList<>();
		// Built directly, not taken from AppHolder; `stop()` ends it before the check.
		AudioPlayer player = new AudioPlayer();
		player.setBufferListener(buffered::add);
		player.enqueueOpen("http://api.example/media/155.mp3", true);
		app.until(() -> !buffered.isEmpty());
		player.stop();
		assertEquals(7.5, buffered.get(0), 0);
	}

	@Test
	public void aShorterListDropsASelectionPastItsEnd() {
		List<String> events = new ArrayList<>();
		Playlist queue = new Playlist();
		// The proxy records the name of each listener method called and returns null.
		queue.addListener(0, (PlaylistListener) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { PlaylistListener.class }, (proxy, method, args) -> {
					events.add(method.getName());
					return null;
				}));
		queue.setItems(Arrays.asList("a", "b", "c"));
		// Selects the third item; the one-item list set next leaves that selection past its end.
		queue.playItem(2, null);
		queue.setItems(Arrays.asList("a"));
		// Clears the events so that only the callbacks of `next` and `previous` are compared.
		events.clear();
		queue.next();
		queue.previous();
		assertEquals(Arrays.asList("onNextWithoutSelection", "onPreviousWithoutSelection"), events);
	}
}
