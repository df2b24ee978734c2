package com.dt.radio.mobile.collection;

import android.widget.ImageButton;

import com.dt.radio.mobile.DrawableIds;
import com.dt.radio.mobile.widget.DownloadListener;

/**
 * Enables or disables the download button as download status changes for the current item.
 */
class DownloadStateListener implements DownloadListener {
	final PlayingControlsView owner;
	final ImageButton downloadButton;
	
	DownloadStateListener(PlayingControlsView playerControls, ImageButton button) {
		this.owner = playerControls;
		this.downloadButton = button;
	}

	@Override
	public void onProgressChanged(String mediaKey, int progress, int total) {
		// do nth
	}

	@Override
	public void onStatusChanged(String mediaKey, int status) {
		// Events for other items are ignored; the key is compared with the current URL, and a
		// null key would throw here.
		if (mediaKey.equals(owner.playerHost.getCurrentUrl())) {
			// Only status 4 enables the button again; every other status disables it.
			if (status == 4) {
				downloadButton.setImageResource(DrawableIds.btn_download2_normal);
				downloadButton.setEnabled(true);
			} else {
				downloadButton.setImageResource(DrawableIds.btn_download2_disabled);
				downloadButton.setEnabled(false);
			}
		}
	}
}
