package com.dt.radio.mobile.collection;

import android.content.Context;
import android.widget.TextView;

/**
 * Text view for the scrolling title.
 */
class MarqueeTextView extends TextView {

    final PlayingPanel panel;

    MarqueeTextView(PlayingPanel panel, Context context) {
        super(context);
        this.panel = panel;
    }

    // report focus so the marquee keeps scrolling without real focus
    @Override
    public boolean isFocused() {
        // Always true, even when the view does not actually have focus.
        return true;
    }

}
