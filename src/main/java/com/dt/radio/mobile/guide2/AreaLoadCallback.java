/*
 * Set on the loading page by AreaLoadListener, it opens a GuideLoader over the two fetched lists
 * with 1 as the last argument and a MediaParams titled with the chosen area's id.
 */
package com.dt.radio.mobile.guide2;

import com.dt.radio.mobile.AppHolder;
import com.dt.radio.model.MediaParams;
import com.dt.radio.model.PlaybackParamsList;
import com.v.mobile.ui.callback.Callback;

class AreaLoadCallback implements Callback {
    final AreaLoadListener listener;

    /**
     * Holds the area list (result 1), and second holds the push list (result 0), as
     * AreaLoadListener passes them.
     */
    final PlaybackParamsList first;

    final PlaybackParamsList second;

    AreaLoadCallback(
                     AreaLoadListener listener,
                     PlaybackParamsList first,
                     PlaybackParamsList second) {
        this.listener = listener;
        this.first = first;
        this.second = second;
    }

    @Override
    public void accept(Object response) {
        MediaParams searchChannel = new MediaParams();
        searchChannel.setTitle(AppHolder.getSearchList()
                .getItem(this.listener.index).getId());
        this.listener.guide.attachChild(new GuideLoader(this.first,
                this.second, searchChannel, 1));
    }
}
