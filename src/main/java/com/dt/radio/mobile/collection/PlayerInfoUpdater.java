package com.dt.radio.mobile.collection;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dt.radio.mobile.DrawableIds;
import com.image.loader.ImageLoader;
import com.v.mobile.ui.widget.BaseLayout;
import com.v.util.event.Subscriber;

/**
 * Refreshes title, info, visibility and cover art whenever the player state changes.
 */
class PlayerInfoUpdater implements Subscriber {
	
	PlayerInfoUpdater(PlayingPanel paramVideoPlayer, SeekBar progressBar, TextView infoView, 
			TextView titleView, BaseLayout coverLayout, ImageView cover) {
this.owner=paramVideoPlayer;
this.seekBar=progressBar;
this.artistView=infoView;
this.titleView=titleView;
this.coverLayout=coverLayout;	
this.cover=cover;	
}
	
	
	PlayingPanel owner;
	SeekBar seekBar;
	TextView artistView;
	TextView titleView;
	BaseLayout coverLayout;
	ImageView cover;
	@Override
	public void onEvent(Object data) {
		// For media type 1 the seek bar and both labels are hidden; every other type shows them.
		if (owner.controller.getCurrentType() == 1) {
			seekBar.setVisibility(View.INVISIBLE);
			artistView.setVisibility(View.INVISIBLE);
			titleView.setVisibility(View.INVISIBLE);
		} else {
			seekBar.setVisibility(View.VISIBLE);
			artistView.setVisibility(View.VISIBLE);
			titleView.setVisibility(View.VISIBLE);
		}
		owner.titleView.setText(owner.controller.getNowPlayingText());
		// While loading, the cover layout stays visible and the info text is hidden until loading
		// ends.
		if (owner.controller.isDifferentFromPlaying()) {
			coverLayout.setVisibility(View.VISIBLE);
			owner.infoView.setVisibility(View.INVISIBLE);
		} else {
			coverLayout.setVisibility(View.INVISIBLE);
			owner.infoView.setText(owner.controller.getInfoText());
			// Type 1 always gets the built-in background image; other types load the cover from
			// its URL, with the shared background bitmap used while loading and on failure.
			if (owner.controller.getCurrentType() == 1) {
				cover.setImageResource(DrawableIds.playing_bg);
			} else {
				ImageLoader.getInstance(owner.getContext()).display(cover,
						owner.controller.getCoverUrl(),
						PlayingPanel.backgroundBitmap,
						PlayingPanel.backgroundBitmap);
			}
			owner.infoView.setVisibility(View.VISIBLE);
		}
	}
}
