/*
 * Forwards a pause button click to the panel's controller and changes no views itself.
 */
package com.dt.radio.mobile.collection;

import android.view.View;

class PauseClickListener implements View.OnClickListener {

    final PlayingPanel panel;

    PauseClickListener(PlayingPanel playingPanel) {
        this.panel = playingPanel;
    }

    @Override
    public void onClick(View v) {
        panel.controller.pause();
    }

}
