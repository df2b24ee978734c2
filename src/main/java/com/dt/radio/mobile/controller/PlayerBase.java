/*
 * Abstract dialog whose content is a MainPageView. Subclasses hand that view the program list,
 * class list, filter list and menu screens. They also tell it the current title, whether this is
 * the first home visit, whether news is missing, and open the play page, mark the guide as shown
 * and reload.
 */
package com.dt.radio.mobile.controller;

import com.dt.radio.mobile.home.view.MainPageView;
import com.dt.radio.mobile.menu.SelectPageBase;
import com.dt.radio.mobile.widget.BaseDialog;
import com.v.mobile.ui.widget.BaseLayout;

public abstract class PlayerBase extends BaseDialog {
    public PlayerBase() {
    }

    @Override
    protected BaseLayout createContentView() {
        return new MainPageView(this).initLayout();
    }

    public abstract ProgramListBase getProgramList();

    public abstract MainActivityBase getClassList();

    public abstract FilterListBase getFilterList();

    public abstract SelectPageBase getMenu();

    public abstract void openPlayPage();

    public abstract String getCurrentTitle();

    public abstract boolean isFirstHome();

    public abstract void setGuideShown();

    public abstract boolean isNewsMissing();

    public abstract void reload();
}
