/*
 * Refreshes the now-playing panel each time the subscribed event fires; it ignores the event
 * payload and reads all state from the owning panel's controller. It first shows or hides the
 * progress bar and time labels by item type, then sets the title. After that it either shows the
 * loading panel or fills in the info text and cover. The cover uses a fixed drawable for type 1,
 * and otherwise the controller's cover URL is loaded through ImageLoader.
 */
package com.dt.radio.mobile.collection;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dt.radio.mobile.DrawableIds;
import com.image.loader.ImageLoader;
import com.v.mobile.ui.widget.BaseLayout;
import com.v.util.event.Subscriber;

class PlayerInfoUpdater implements Subscriber {
	
	PlayerInfoUpdater(PlayingPanel owner, SeekBar progressBar, TextView elapsedView, 
			TextView totalView, BaseLayout loadingPanel, ImageView cover) {
this.owner=owner;
this.seekBar=progressBar;
this.elapsedView=elapsedView;
this.totalView=totalView;
this.loadingPanel=loadingPanel;	
this.cover=cover;	
}
	
	
	PlayingPanel owner;
	SeekBar seekBar;
	TextView elapsedView;
	TextView totalView;
	BaseLayout loadingPanel;
	ImageView cover;
	@Override
	public void onEvent(Object data) {
		// Type 1 items get no seek bar or times; INVISIBLE rather than GONE keeps their space, so
		// the layout does not shift between types.
		if (owner.controller.getCurrentType() == 1) {
			seekBar.setVisibility(View.INVISIBLE);
			elapsedView.setVisibility(View.INVISIBLE);
			totalView.setVisibility(View.INVISIBLE);
		} else {
			seekBar.setVisibility(View.VISIBLE);
			elapsedView.setVisibility(View.VISIBLE);
			totalView.setVisibility(View.VISIBLE);
		}
		owner.titleView.setText(owner.controller.getNowPlayingText());
		// While loading, the loading panel stays visible and the info text is hidden until loading
		// ends.
		if (owner.controller.isDifferentFromPlaying()) {
			loadingPanel.setVisibility(View.VISIBLE);
			owner.infoView.setVisibility(View.INVISIBLE);
		} else {
			loadingPanel.setVisibility(View.INVISIBLE);
			owner.infoView.setText(owner.controller.getInfoText());
			// The type is checked again here because the cover source also depends on it.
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
