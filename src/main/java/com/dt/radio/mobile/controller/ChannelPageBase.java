/*
 * Abstract screen whose content is the layout that a SplashPage builds around this screen;
 * StartupActivity builds on it.
 */
package com.dt.radio.mobile.controller;

import com.dt.radio.mobile.home.view.SplashPage;
import com.v.mobile.ui.BaseScreen;
import com.v.mobile.ui.widget.BaseLayout;

public abstract class ChannelPageBase extends BaseScreen {
    public ChannelPageBase() {
    }

    @Override
    protected BaseLayout createContentView() {
        return new SplashPage(this).initLayout();
    }
}
