/*
 * Forwards a play button click to the panel's controller and changes no views itself.
 */
package com.dt.radio.mobile.collection;

import android.view.View;

class PlayClickListener implements View.OnClickListener {

    final PlayingPanel panel;

    PlayClickListener(PlayingPanel playingPanel) {
        this.panel = playingPanel;
    }

    @Override
    public void onClick(View v) {
        panel.controller.play();
    }

}
