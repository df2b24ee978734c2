/*
 * Opens AreaGuide under MainGuide once ShowGuideListener has stored the search list that AreaGuide
 * reads.
 */
package com.dt.radio.mobile.guide2;

import com.v.mobile.ui.callback.Callback;

class ShowGuideCallback implements Callback {
    final ShowGuideListener listener;

    ShowGuideCallback(ShowGuideListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Object response) {
        this.listener.guide.attachChild(new AreaGuide());
    }

}
