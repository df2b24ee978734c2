package com.dt.radio.mobile.guide;

import com.v.mobile.ui.callback.Callback;

/**
 * Dismisses the guide screen once the main controller it attached is shown.
 */
class StartupFinishListener implements Callback {
    final GuideActivity activity;

    StartupFinishListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object value) {

        this.activity.dismiss();
    }
}
