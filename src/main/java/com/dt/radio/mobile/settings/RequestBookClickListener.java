/*
 * Click handler for the settings page's book request button, passing every tap straight to the
 * presenter's openBookRequest method.
 */
package com.dt.radio.mobile.settings;

import android.view.View;

class RequestBookClickListener implements View.OnClickListener{
        SettingsPanel panel;

        RequestBookClickListener(SettingsPanel panel) {
            this.panel = panel;
        }

        @Override
        public void onClick(View view) {
            panel.presenter.openBookRequest();
        }
}
