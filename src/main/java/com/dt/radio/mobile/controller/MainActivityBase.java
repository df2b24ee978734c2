/*
 * Abstract home screen whose content is a HomeClassPage. Subclasses give that page an item count,
 * the title at each index and an action for a selected index, as MainPresenter does from the
 * shared media list.
 */
package com.dt.radio.mobile.controller;

import com.dt.radio.mobile.home.view.HomeClassPage;
import com.v.mobile.ui.BaseScreen;
import com.v.mobile.ui.widget.BaseLayout;

public abstract class MainActivityBase extends BaseScreen {
    public MainActivityBase() {
    }

    @Override
    protected BaseLayout createContentView() {
        return new HomeClassPage(this).initLayout();
    }

    public abstract String getItemTitle(int num);
    public abstract int getItemCount();
    public abstract void selectItem(int num);
}
