/*
 * Runnable that SettingsPanel posts with a delay; when it runs, it calls closeWithAnimation(false)
 * on the panel's presenter.
 */
package com.dt.radio.mobile.settings;

/**
 * Closes the presenter without animation.
 */
class SettingsCloseTask implements Runnable {
    SettingsPanel panel;
    SettingsCloseTask(SettingsPanel page) {
        this.panel=page;
    }

    @Override
    public void run() {
        panel.presenter.closeWithAnimation(false);
    }
}
