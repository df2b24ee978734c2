/*
 * Click handler for the settings page's feedback button; every tap calls openFeedback on the
 * panel's presenter.
 */
package com.dt.radio.mobile.settings;

import android.view.View;

class FeedbackClickListener implements View.OnClickListener{
    SettingsPanel panel;

    FeedbackClickListener(SettingsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        panel.presenter.openFeedback();
    }
}
