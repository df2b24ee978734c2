/*
 * Opens the book list for an offset-2 chapter: it builds a GuideLoader from the chosen list, the
 * push list and the chapter itself, passes the chapter's own offset as the last argument, and
 * attaches it to MainGuide.
 */
package com.dt.radio.mobile.guide2;

import com.dt.radio.model.PlaybackParamsList;
import com.v.mobile.ui.callback.Callback;

class BookListCallback implements Callback {
    final BookListListener listener;

    final PlaybackParamsList first;

    final PlaybackParamsList second;

    BookListCallback(BookListListener listener,
                        PlaybackParamsList first,
                        PlaybackParamsList second) {
        this.listener = listener;
        this.first = first;
        this.second = second;
    }

    @Override
    public void accept(Object result) {
        this.listener.guide.attachChild(new GuideLoader(this.first,
                this.second,
                this.listener.config,
                this.listener.config.getOffset()));

    }

}
