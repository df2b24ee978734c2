package com.dt.radio.mobile.settings;

/**
 * Closes the presenter without animation.
 */
class RefreshRunnable implements Runnable {
    SettingsPanel panel;
    RefreshRunnable(SettingsPanel page) {
        this.panel=page;
    }

    @Override
    public void run() {
        panel.presenter.closeWithAnimation(false);
    }
}
