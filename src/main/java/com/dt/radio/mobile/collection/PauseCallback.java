/*
 * Handles a "pause" event by showing the play button and hiding both the pause button and the
 * breathing animation view.
 */
package com.dt.radio.mobile.collection;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.v.util.event.Subscriber;

class PauseCallback implements Subscriber {

    final PlayingPanel panel;

    final ImageButton playButton;

    final ImageButton pauseButton;

    final ImageView animationView;

    PauseCallback(PlayingPanel panel, ImageButton playButton, ImageButton pauseButton, ImageView animationView) {
        this.panel = panel;
        this.playButton = playButton;
        this.pauseButton = pauseButton;
        this.animationView = animationView;
    }

    @Override
    public void onEvent(Object event) {
        // The two buttons share one position in PlayingPanel, so making one INVISIBLE reveals the
        // other without moving the layout.
        playButton.setVisibility(View.VISIBLE);
        pauseButton.setVisibility(View.INVISIBLE);
        animationView.setVisibility(View.INVISIBLE);
    }

}
