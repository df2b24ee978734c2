/*
 * Holds the app's shared state in static fields: the application, the lists and chapters passed
 * between parts of the app, and lazily built services. Each lazy getter builds its object on first
 * call and returns that same object afterwards; several of them use the application, so init must
 * run first, and DtApplication.onCreate calls it. getPlayer builds the player and the playlist
 * together, so getPlayerQueue goes through getPlayer when the playlist is missing. The current
 * chapter is set by PlayMediaHandler, and the pending chapter by PlaybackDispatcher,
 * PlayMediaHandler and the task listeners.
 */
package com.dt.radio.mobile;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;

import com.dt.download.Downloader;
import com.dt.player.control.PlaybackController;
import com.dt.player.playlist.Playlist;
import com.dt.radio.api.RadioApi;
import com.dt.radio.model.ChannelParamsList;
import com.dt.radio.model.MediaParams;
import com.dt.radio.model.MediaParamsList;
import com.dt.radio.model.PlaybackParams;
import com.dt.radio.model.PlaybackParamsList;
import com.dt.radio.model.SearchParamsList;
import com.dt.radio.mobile.store.RecordStore;
import com.v.http.HttpMethod;
import com.v.http.session.SharedClientConfig;
import com.v.task.RequestExecutor;
import com.v.util.event.EventBus;

public class AppHolder {

	/**
	 * Seven backgrounds and seven thumbnails, listed in the same order.
	 */
	public static int bgImages[] = { DrawableIds.bg1, DrawableIds.bg2, DrawableIds.bg3, DrawableIds.bg4, DrawableIds.bg5, DrawableIds.bg6,
			DrawableIds.bg7 };
	public static int bgThumbnails[] = { DrawableIds.s1, DrawableIds.s2, DrawableIds.s3, DrawableIds.s4, DrawableIds.s5, DrawableIds.s6,
			DrawableIds.s7 };

	private static DtApplication application;
	/**
	 * Starts at 0, and only setBackground changes it.
	 */
	private static int backgroundIndex = 0;

	private static PlaybackParamsList newsList;
	private static PlaybackParams currentChapter;
	private static PlaybackParams pendingChapter;
	private static MediaParamsList mediaList;
	private static ChannelParamsList hotWords;
	private static SearchParamsList searchList;
	private static MediaParams channelInfo;
	private static RequestExecutor requestTaskQueue;
	private static RadioApi requestService;
	private static NotificationHelper notifier;
	private static RecordStore recordStore;
	private static Playlist playerQueue;
	/**
	 * Package-private so that PlayerPauseCallback can test it for null without getPlayer creating
	 * a player.
	 */
	static PlaybackController player;
	private static SleepTimer sleepTimer;
	private static Downloader downloader;

	private static long lastTime = 0;

	/**
	 * Must run before any getter that uses application; it also builds the downloader at once, so
	 * its listener is in place from startup.
	 */
	public static void init(DtApplication app) {
		application = app;

		getDownloader();
	}

	public static DtApplication getApplication() {

		return application;
	}

	/**
	 * Posts "updateBackground" with the new index, then saves it under "bg" in the private
	 * "DtConfig" preferences; commit writes the value synchronously.
	 */
	public static void setBackground(int backgroundId) {
		backgroundIndex = backgroundId;

		EventBus.getInstance().post("updateBackground", backgroundIndex);

		SharedPreferences sp = application.getSharedPreferences("DtConfig", 0);
		sp.edit().putInt("bg", backgroundId).commit();
	}

	public static int getBackgroundIndex() {
		return backgroundIndex;
	}

	public static void setSearchList(SearchParamsList list) {
		searchList = list;
	}

	public static void setChannelInfo(MediaParams info) {
		channelInfo = info;
	}

	public static void setMediaList(MediaParamsList list) {
		mediaList = list;
	}

	/**
	 * The first call points the shared client config at the server URL with GET and builds the
	 * RadioRequestManager; later calls return that same executor.
	 */
	public static RequestExecutor getHttpClient() {
		if (requestTaskQueue == null) {
			SharedClientConfig config = SharedClientConfig.getInstance();
			// The URL ends in "act=", which HttpGetRequest fills with its stored action.
			config.setServerUrl("http://api.example/e/extend/webserver/android/index2.php?act=");
			config.setHttpMethod(HttpMethod.HTTP_GET);

			requestTaskQueue = new RadioRequestManager(config);
		}

		return requestTaskQueue;
	}

	/**
	 * Wraps the executor from getHttpClient, so RadioApi calls run on the same executor as tasks
	 * posted through getHttpClient directly.
	 */
	public static RadioApi getRequestService() {
		if (requestService == null) {
			requestService = new RadioApi(getHttpClient());
		}

		return requestService;
	}

	public static void setNewsList(PlaybackParamsList list) {
		newsList = list;
	}

	public static void setHotWords(ChannelParamsList list) {
		hotWords = list;
	}

	public static PlaybackParamsList getNewsList() {
		return newsList;
	}

	public static MediaParamsList getMediaList() {
		return mediaList;
	}

	public static ChannelParamsList getHotWords() {
		return hotWords;
	}

	/**
	 * The first call also takes audio focus for the music stream and installs
	 * PlayerProgressListener. It creates the playlist with PlayMediaHandler registered through
	 * addListener(1, ...), so the playlist is only ever built alongside the player.
	 */
	public static PlaybackController getPlayer() {
		if (player == null) {
			player = new PlaybackController();

			AudioManager am = (AudioManager) application.getSystemService(Context.AUDIO_SERVICE);
			am.requestAudioFocus(player.getFocusListener(), AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
			player.setCallback(new PlayerProgressListener());

			playerQueue = new Playlist();
			playerQueue.addListener(1, new PlayMediaHandler());
		}

		return player;
	}

	public static Playlist getPlayerQueue() {
		if (playerQueue == null) {
			getPlayer();
		}

		return playerQueue;
	}

	public static void setCurrentChapter(PlaybackParams chapter) {
		currentChapter = chapter;
	}

	public static PlaybackParams getCurrentChapter() {
		return currentChapter;
	}

	public static void setPendingChapter(PlaybackParams chapter) {
		pendingChapter = chapter;
	}

	public static PlaybackParams getPendingChapter() {
		return pendingChapter;
	}

	public static SearchParamsList getSearchList() {
		return searchList;
	}

	public static MediaParams getChannelInfo() {
		return channelInfo;
	}

	public static void setRecordStore(RecordStore history) {
		recordStore = history;
	}

	public static RecordStore getRecordStore() {
		return recordStore;
	}

	public static NotificationHelper getNotifier() {
		if (notifier == null) {
			notifier = new NotificationHelper(application);
		}

		return notifier;
	}

	/**
	 * Built on first use with PlayerPauseCallback, so a timeout pauses the player if one exists.
	 */
	public static SleepTimer getSleepTimer() {
		if (sleepTimer == null) {
			sleepTimer = new SleepTimer();
			sleepTimer.setCallback(new PlayerPauseCallback());
		}

		return sleepTimer;
	}

	/**
	 * Built once with DownloadEventListener, so download events reach the EventBus.
	 */
	public static Downloader getDownloader() {
		if (downloader == null) {
			downloader = new Downloader(application);
			downloader.setListener(new DownloadEventListener());
		}

		return downloader;
	}

	public static boolean playReady = true;

}
