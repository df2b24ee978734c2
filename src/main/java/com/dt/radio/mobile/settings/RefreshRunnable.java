package com.dt.radio.mobile.settings;

/**
 * Runs a presenter refresh with argument false.
 */
class RefreshRunnable implements Runnable {
    SettingsPanel panel;
    RefreshRunnable(SettingsPanel page) {
        this.panel=page;
    }

    @Override
    public void run() {
        panel.presenter.refresh(false);
    }
}
