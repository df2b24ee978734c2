package com.dt.radio.mobile.playback;

import android.widget.SeekBar;

import com.dt.radio.mobile.collection.PlayingPanel;
import com.v.mobile.ui.BaseScreen;
import com.v.mobile.ui.widget.BaseLayout;

/**
 * Screen of the now-playing tab. Its content is a PlayingPanel, which reads the current item and
 * sends the transport actions through the hooks below.
 */
public abstract class PlayerController extends BaseScreen {

	@Override
	protected BaseLayout createContentView() {
		// A new PlayingPanel is built with this screen each time content is created.
		return new PlayingPanel(this).initLayout();
	}

	public abstract String getInfoText();

	public abstract String getNowPlayingText();

	public abstract int getCurrentType();

	public abstract void closePanel();

	public abstract void playPrevious();

	public abstract void play();

	public abstract void pause();

	public abstract void playNext();

	public abstract boolean isAudioActive();

	public abstract void showControls();

	public abstract SeekBar.OnSeekBarChangeListener getSeekListener();

	public abstract boolean isDifferentFromPlaying();

	public abstract String getCoverUrl();
}
