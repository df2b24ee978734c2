/*
 * Runs the whole app under Robolectric with the radio server serving its content and fakes the
 * active network through the ConnectivityManager shadow. The network is set before launch, so it
 * is already in place when the app starts. The tests then poll the app's Downloader by URL, and
 * the teardown pauses whatever they started.
 */
package com.dt.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.dt.b.DownloadState;
import com.dt.radio.mobile.AppHolder;
import com.dt.radio.mobile.AppRunner;
import com.dt.radio.mobile.DtApplication;
import com.dt.radio.mobile.controller.MainController;
import com.dt.radio.model.PlaybackParams;
import com.dt.radio.model.PlaybackParamsList;
import com.dt.stub.RadioServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;

/**
 * The app started from its launcher with the "auto_download" setting on: on Wi-Fi it downloads the
 * home list's news, and losing the network stops the downloads.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoDownloadTest {

	private RadioServer server;
	private final AppRunner app = new AppRunner();
	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void serve() throws Exception {
		server = RadioServer.start().useAsProxy();
		AppRunner.fresh();
		// Both flags are written to preferences before launch; auto_download turns on the
		// behaviour under test.
		context.getSharedPreferences("DtConfig", 0).edit().putBoolean("1.6first", false).commit();
		context.getSharedPreferences("DtRadioMobileConfig", 0).edit().putBoolean("auto_download", true).commit();
	}

	@After
	public void stop() {
		// Pauses every running and waiting download, so none is left running or queued when the
		// server stops.
		AppHolder.getDownloader().stopAll();
		server.stop();
	}

	@Test
	public void onWifiTheHomeListsNewsAreDownloaded() {
		network(ConnectivityManager.TYPE_WIFI);
		launch();
		PlaybackParamsList news = AppHolder.getNewsList();
		assertTrue(news.size() > 0);
		Downloader downloader = AppHolder.getDownloader();
		// A URL the downloader has never seen reads NULL, so this waits until the last news item
		// has been handed to it.
		app.until(() -> downloader.getState(news.getItem(news.size() - 1).getUrl()) != DownloadState.NULL);
		for (int i = 0; i < news.size(); i++) {
			PlaybackParams item = news.getItem(i);
			assertTrue(AppHolder.getRecordStore().isDownloaded(item.getId()));
			assertTrue(downloader.getState(item.getUrl()) != DownloadState.NULL);
		}
		String first = news.getItem(0).getUrl();
		// Only the first item is awaited to the end; the others need only have been queued.
		app.until(() -> downloader.getState(first) == DownloadState.COMPLETE);
		assertTrue(downloader.getInfo(first).isComplete());
	}

	@Test
	public void losingTheNetworkStopsTheDownloads() {
		network(ConnectivityManager.TYPE_MOBILE);
		launch();
		Downloader downloader = AppHolder.getDownloader();
		// On a mobile network the home list is not downloaded, so its first item stays unknown to
		// the downloader.
		assertEquals(DownloadState.NULL, downloader.getState(AppHolder.getNewsList().getItem(0).getUrl()));
		String dir = new File(Environment.getExternalStorageDirectory(), "DtPhoneDownload").getPath();
		String[] urls = new String[10];
		for (int i = 0; i < urls.length; i++) {
			urls[i] = "http://api.example/media/" + (401 + i) + ".mp3";
			// At most three downloads run at a time, so most of the ten wait in the queue.
			downloader.start(urls[i], dir);
		}

		// A null active network counts as not connected, and the broadcast tells the app that
		// connectivity changed.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		// urls[9] is last in the queue, so once it reads PAUSE the pause has reached the whole
		// queue; the app then runs on for a while.
		app.until(() -> downloader.getState(urls[9]) == DownloadState.PAUSE);
		app.settle(300);

		for (String url : urls) {
			DownloadState state = downloader.getState(url);
			// COMPLETE is accepted too, because a download that ended before the pause stays
			// complete.
			assertTrue(url + " " + state, state == DownloadState.PAUSE || state == DownloadState.COMPLETE);
		}
		// urls[9] was paused while still waiting, so no worker ever wrote its position.
		assertEquals(-1, downloader.getInfo(urls[9]).getPosition());
	}

	private void network(int type) {
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
				ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
	}

	private void launch() {
		app.launch();
		app.until(() -> ((DtApplication) RuntimeEnvironment.getApplication()).peek() instanceof MainController);
	}
}
