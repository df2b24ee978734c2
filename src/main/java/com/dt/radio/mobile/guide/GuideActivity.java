/*
 * Concrete first-run guide screen that cannot be dismissed or left with the back key. runStartup
 * marks the guide as seen and opens the main controller.
 */
package com.dt.radio.mobile.guide;

import com.dt.radio.mobile.controller.MainController;

public class GuideActivity extends GuideActivityBase {
    public GuideActivity() {
    }


    @Override
    public void runStartup() {
        // Clearing "1.6first" makes StartupActivity skip this guide on later launches; commit
        // writes the preference synchronously.
        this.getActivity().getSharedPreferences("DtConfig", 0).edit().putBoolean("1.6first", false).commit();

        MainController controller = new MainController();
        // Once the main controller is shown, this guide screen is dismissed.
        controller.setShownListener(new StartupFinishListener(this));
        this.attachChild(controller);

    }

    @Override
    public boolean isDismissible() {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }
}
