package com.dt.radio.mobile.guide2;

import com.dt.radio.model.PlaybackParamsList;
import com.v.mobile.ui.callback.Callback;

/**
 * Opens a GuideLoader for a list-by-name selection after the loading page closes.
 */
class RadioListCallback implements Callback {

    final RadioListListener listener;

    /**
     * Becomes the GuideLoader's main list.
     */
    final PlaybackParamsList first;

    /**
     * Becomes the GuideLoader's pushed covers.
     */
    final PlaybackParamsList second;

    RadioListCallback(RadioListListener listener,
                       PlaybackParamsList first,
                       PlaybackParamsList second) {
        this.listener = listener;
        this.first = first;
        this.second = second;
    }

    /**
     * Offset 1 gives GuideLoader mode 1, so this list never pages and hasMore starts false. The
     * loading page's result is ignored.
     */
    @Override
    public void accept(Object result) {
        // The first argument is the chosen list and the second is the current list, as passed by
        // RadioListListener.
        this.listener.guide.attachChild(new GuideLoader(this.first,
                this.second,
                this.listener.config,
                this.listener.config.getOffset()));

    }

}
