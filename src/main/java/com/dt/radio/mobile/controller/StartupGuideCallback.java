package com.dt.radio.mobile.controller;

import com.v.mobile.ui.callback.Callback;

/**
 * Closes the splash screen once the guide screen is shown.
 */
class StartupGuideCallback implements Callback {
    final StartupActivity owner;

    StartupGuideCallback(StartupActivity owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object value) {

        this.owner.dismiss();
    }
}
