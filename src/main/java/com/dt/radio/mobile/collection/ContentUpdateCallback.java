/*
 * Refreshes the panel when an "updateContent" event arrives. It hides the given container, fills
 * the info text and sets the cover, then shows the info text again, repeating the loaded branch of
 * PlayingPanel.onInit.
 */
package com.dt.radio.mobile.collection;

import android.view.View;
import android.widget.ImageView;

import com.dt.radio.mobile.DrawableIds;
import com.v.util.event.Subscriber;
import com.v.mobile.ui.widget.BaseLayout;
import com.image.loader.ImageLoader;

class ContentUpdateCallback implements Subscriber {

    final PlayingPanel panel;

    final BaseLayout container;

    final ImageView coverView;

    ContentUpdateCallback(PlayingPanel panel, BaseLayout container, ImageView coverView) {
        this.panel = panel;
        this.container = container;
        this.coverView = coverView;
    }

    @Override
    public void onEvent(Object event) {
        container.setVisibility(View.INVISIBLE);
        panel.infoView.setText(panel.controller.getInfoText());
        // Type 1 always shows the fixed drawable. Any other type loads the controller's cover URL,
        // passing the shared static background bitmap for both bitmap arguments.
        if (panel.controller.getCurrentType() == 1) {
            coverView.setImageResource(DrawableIds.playing_bg);
        } else{
            ImageLoader.getInstance(panel.getContext()).display(coverView, panel.controller.getCoverUrl(), PlayingPanel.backgroundBitmap, PlayingPanel.backgroundBitmap);
        }
        panel.infoView.setVisibility(View.VISIBLE);
    }

}
