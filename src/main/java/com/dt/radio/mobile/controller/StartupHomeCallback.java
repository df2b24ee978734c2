package com.dt.radio.mobile.controller;

import com.v.mobile.ui.callback.Callback;

/**
 * Closes the splash screen once the main controller is shown.
 */
class StartupHomeCallback implements Callback {
    final StartupActivity owner;

    StartupHomeCallback(StartupActivity owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object value) {

        this.owner.dismiss();
    }
}
