/*
 * Opens the news list for an offset-0 chapter by attaching to MainGuide a GuideLoader over the two
 * lists, with the chapter and its offset; NewsListListener sets it on the loading page.
 */
package com.dt.radio.mobile.guide2;

import com.dt.radio.model.PlaybackParamsList;
import com.v.mobile.ui.callback.Callback;

class NewsListCallback implements Callback {

    final NewsListListener listener;

    final PlaybackParamsList first;

    final PlaybackParamsList second;

    NewsListCallback(NewsListListener listener,
                    PlaybackParamsList first,
                    PlaybackParamsList second) {
        this.listener = listener;
        this.first = first;
        this.second = second;
    }

    @Override
    public void accept(Object result) {
        // The listener passes the chosen list first and the current list second.
        this.listener.guide.attachChild(new GuideLoader(this.first,
                this.second,
                this.listener.config,
                this.listener.config.getOffset()));
    }

}
