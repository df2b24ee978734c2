/*
 * Controls the home activity: it supplies the home feed, search page, menu and play page, and runs
 * start-up work. onCreate reads whether the guide is still pending. onCreated sends an update
 * check, may start background downloads of the news list on wifi, and offers to resume the last
 * played item. The back key either closes the guide or asks whether to exit, and reload() fetches
 * news, classes and search tags together for ReloadListener.
 */
package com.dt.radio.mobile.controller;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.dt.net.NetworkMonitor;
import com.dt.radio.mobile.AppHolder;
import com.dt.radio.mobile.DtMainActivity;
import com.dt.radio.mobile.history.HistoryList;
import com.dt.radio.mobile.menu.MainMenuPage;
import com.dt.radio.mobile.menu.SelectPageBase;
import com.dt.radio.mobile.playback.PlayPage;
import com.dt.radio.mobile.widget.ChoiceDialog;
import com.dt.radio.model.MediaParams;
import com.dt.radio.model.PlaybackParams;
import com.dt.radio.model.PlaybackParamsList;
import com.dt.radio.model.SettingsParams;
import com.v.task.TaskQueue;

public class MainController extends PlayerBase {
	/**
	 * True once the guide is done; decides what the back key does.
	 */
	private boolean guideShown;
	/**
	 * Read from preferences in onCreate; stays true until setGuideShown() stores false.
	 */
	private boolean firstHome;

	/**
	 * Status 3 entries are looked up by album plus id, and all others by id alone.
	 */
	public boolean isDownloaded(PlaybackParams param) {
		if (param.getStatus() == 3) {
			return AppHolder.getRecordStore().hasChapter(param.getAlbum(), param.getId());
		} else {
			return AppHolder.getRecordStore().isDownloaded(param.getId());
		}

	}

	@Override
	public ProgramListBase getProgramList() {
		return new HomeFeed();
	}

	@Override
	public void onCreate(Activity activity) {
		super.onCreate(activity);
		// The guide counts as shown once setGuideShown() has cleared this flag, so a later back press asks
		// about exiting.
		firstHome = getActivity().getSharedPreferences("DtConfig", Context.MODE_PRIVATE)
				.getBoolean("1.6first_home", true);
		if (!firstHome) {
			guideShown = true;
		}

	}

	@Override
	public int getBackgroundId() {
		return AppHolder.bgImages[AppHolder.getBackgroundIndex()];
	}

	@Override
	public void onCreated(Activity activity) {
		super.onCreated(activity);
		SettingsParams param = new SettingsParams();
		// ConfigListener compares the reply against this same version string.
		param.setVersion("1.6");
		AppHolder.getRequestService().appUpdate(param,0, new ConfigListener(this));
		// This flag lives in a different preferences file from the guide flag.
		boolean autoDownload = getActivity().getSharedPreferences("DtRadioMobileConfig", Context.MODE_PRIVATE)
				.getBoolean("auto_download", false);
		if (autoDownload) {
			// The monitor is started and given NetworkListener even when not on wifi, so losing
			// the network later still stops downloads.
			NetworkMonitor connection = new NetworkMonitor(getActivity());
			connection.start();
			connection.setListener(new NetworkListener(this));
			if (connection.isWifi()) {
				PlaybackParamsList list = AppHolder.getNewsList();
				// Nothing is downloaded when the news list has not been loaded yet.
				if (list != null) {
					AutoDownloadThread autoDownloadThread = new AutoDownloadThread(this, list);
					autoDownloadThread.start();
					Toast.makeText(getActivity(), "\u68c0\u6d4b\u5230\u5f53\u524d\u7f51\u7edc\u4e3awifi\uff0c\u5df2\u81ea\u52a8\u4e3a\u60a8\u4e0b\u8f7d\u65b0\u95fb\u3002\u60a8\u53ef\u4ee5\u5728\u8bbe\u7f6e\u4e2d\u5173\u95ed\u8be5\u529f\u80fd\u3002", Toast.LENGTH_LONG)
							.show();
				}
			} else {
				System.out.println("当前不是wifi");
			}

		}

		// offer to resume what was playing before the last exit
		HistoryList historyList = AppHolder.getRecordStore().getHistory();
		// Only a non-empty history triggers the resume prompt; ReplayCallback acts on the answer.
		if (historyList.count() > 0) {
			ChoiceDialog prompt = new ChoiceDialog("\u662f\u5426\u64ad\u653e\u4e0a\u6b21\u9000\u51fa\u524d\u7684\u5185\u5bb9",
					"\u662f","\u5426");
			prompt.setResultListener( new ReplayCallback(this, historyList));
			pushScreen(prompt);
		}
	}

	@Override
	public void onResume(Activity activity) {
		postEvent("resume", null);
	}

	@Override
	public void onDestroyed(Activity activity) {
		super.onDestroyed(activity);
		// The notification is cancelled before System.exit(0) ends the whole process.
		AppHolder.getNotifier().cancelNotification();
		System.exit(0);
	}

	@Override
	public boolean onBackPressed() {
		// Returning true below consumes every back press.
		if (!guideShown) {
			postEvent("closeGuide", null);
		} else {
			ChoiceDialog prompt = new ChoiceDialog("\u662f\u5426\u771f\u7684\u9000\u51fa",
					"\u9000\u51fa",
					"\u540e\u53f0");
			prompt.setResultListener(new ExitCallback(this));
			pushScreen(prompt);
		}
		return true;
	}

	@Override
	public MainActivityBase getClassList() {
		return new MainPresenter();
	}

	@Override
	public FilterListBase getFilterList() {
		return new SearchController();
	}

	@Override
	public SelectPageBase getMenu() {
		return new MainMenuPage();
	}

	@Override
	public void openPlayPage() {
		attachChild(new PlayPage());
	}

	@Override
	public String getCurrentTitle() {
		PlaybackParams chapter = AppHolder.getCurrentChapter();
		if (chapter == null) {
			return "\u5f53\u524d\u6ca1\u6709\u64ad\u653e\u8282\u76ee";
		} else {
			// Status 2 shows the title then the extra, and status 3 shows the album then the
			// title, joined by an em dash; other statuses show the title alone.
			if (chapter.getStatus() == 2) {
				return chapter.getTitle() + "\u2014"
						+ chapter.getExtra();
			} else if (chapter.getStatus() == 3) {
				return chapter.getAlbum() + "\u2014"
						+ chapter.getTitle();
			} else {
				return chapter.getTitle();
			}
		}
	}

	@Override
	public boolean isFirstHome() {
		return firstHome;
	}

	@Override
	public void setGuideShown() {
		guideShown = true;
		// commit() writes synchronously, so the next onCreate reads false and marks the guide as
		// shown.
		getActivity().getSharedPreferences("DtConfig", Activity.MODE_PRIVATE).edit()
				.putBoolean("1.6first_home", false).commit();
	}

	@Override
	public boolean isNewsMissing() {
		return AppHolder.getNewsList() == null;
	}

	@Override
	public void reload() {
		TaskQueue task = new TaskQueue();
		MediaParams param = new MediaParams();
		param.setId("0");
		param.setPerPage(50);
		// ReloadListener reads the responses by position (0 news, 1 classes, 2 search tags), so
		// the order of these add() calls matters.
		task.add(AppHolder.getRequestService().getNewsList(param, false));
		task.add(AppHolder.getRequestService().getAllClass(false));
		task.add(AppHolder.getRequestService().getNewSearchTags(false));
		AppHolder.getHttpClient().postTask(
				task, 0, new ReloadListener(this));
	}

	@Override
	public Class getActivityClass() {
		return DtMainActivity.class;
	}

	@Override
	public boolean onMenuPressed() {
		postEvent("menuKeyDown", null);
		return true;
	}

}
