/*
 * Abstract screen whose content is a SearchBarView built around this screen. Subclasses supply
 * labels by index, run keyword searches and reloads, and report through isLoaded whether data is
 * ready.
 */
package com.dt.radio.mobile.controller;

import com.dt.radio.mobile.home.view.SearchBarView;
import com.v.mobile.ui.BaseScreen;
import com.v.mobile.ui.widget.BaseLayout;

public abstract class FilterListBase extends BaseScreen {
    public FilterListBase() {
    }

    @Override
    protected BaseLayout createContentView() {
        return new SearchBarView(this).initLayout();
    }

    /**
     * Returns the label at the given index for the search bar view to show.
     */
    public abstract String getLabel(int num);

    /**
     * Searches for the keyword; reload() loads the hot words.
     */
    public abstract void search(String keyword);

    public abstract void reload();

    public abstract boolean isLoaded();
}
