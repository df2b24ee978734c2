package com.dt.radio.mobile.controller;

import com.dt.radio.model.PlaybackParamsList;
import com.dt.radio.mobile.guide2.GuideLoader;
import com.v.mobile.ui.callback.Callback;

/**
 * Opens GuideLoader with both station lists after the loading page closes.
 */
class LoadStationCallback implements Callback {
    final LoadChannelListener listener;
    final PlaybackParamsList station;
    final PlaybackParamsList nextStation;

    LoadStationCallback(LoadChannelListener listener, PlaybackParamsList station, PlaybackParamsList nextStation) {
        this.listener = listener;
        this.station = station;
        this.nextStation = nextStation;
    }


    @Override
    public void accept(Object value) {
        // Passes the fields in the order the listener supplied them, together with the selected
        // channel; the list is news (MainPresenter loads getNewsList), so the page's mode is 0.
        this.listener.owner.attachChild(new GuideLoader(this.station, this.nextStation, this.listener.channel, 0));
    }
}
