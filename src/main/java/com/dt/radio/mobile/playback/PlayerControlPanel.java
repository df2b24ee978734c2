/*
 * Abstract base for the playback controls page. It builds its content from a PlayingControlsView
 * that receives this panel, and subclasses supply collecting, volume, download, sharing, sleep
 * timer and current-track hooks for that view to call.
 */
package com.dt.radio.mobile.playback;

import com.dt.radio.mobile.collection.PlayingControlsView;
import com.dt.radio.mobile.widget.DownloadStore;
import com.v.mobile.ui.FadePage;
import com.v.mobile.ui.widget.BaseLayout;

public abstract class PlayerControlPanel extends FadePage implements DownloadStore {

	@Override
	protected BaseLayout createContentView() {

		return new PlayingControlsView(this).initLayout();
	}

	public abstract void toggleCollected();

	public abstract void setVolume(int value);

	public abstract boolean isCollected();

	public abstract boolean hasDownload();

	public abstract void closePanel();

	public abstract int getMaxVolume();

	public abstract int getVolume();

	public abstract void share();

	public abstract void download();

	public abstract void openSleepTimer();

	public abstract String getCurrentUrl();

	public abstract int getCurrentType();

}
