/*
 * Click handler for the sleep timer's dimmed backdrop; each tap calls goBack on the panel's
 * presenter.
 */
package com.dt.radio.mobile.settings;

import android.view.View;

class OverlayClickListener  implements View.OnClickListener{
    SleepTimerPanel panel;

    OverlayClickListener(SleepTimerPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        panel.presenter.goBack();
    }
}
