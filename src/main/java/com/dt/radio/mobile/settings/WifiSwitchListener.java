/*
 * Keeps the presenter's auto-download setting in step with the settings checkbox: each
 * checked-state change writes the box's current state through setAutoDownload.
 */
package com.dt.radio.mobile.settings;

import android.widget.CheckBox;
import android.widget.CompoundButton;

class WifiSwitchListener implements CompoundButton.OnCheckedChangeListener{

    SettingsPanel panel;
    CheckBox box;
    WifiSwitchListener(SettingsPanel panel, CheckBox box) {
        this.panel = panel;
        this.box=box;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        panel.presenter.setAutoDownload(box.isChecked());
    }
}
