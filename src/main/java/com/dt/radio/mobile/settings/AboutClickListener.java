/*
 * Click handler for the settings page's about row, forwarding each tap to the presenter's
 * openUpdateCheck.
 */
package com.dt.radio.mobile.settings;

import android.view.View;

class AboutClickListener implements View.OnClickListener{
    SettingsPanel panel;

    AboutClickListener(SettingsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        panel.presenter.openUpdateCheck();
    }
}
