package com.dt.radio.mobile.controller;

import com.dt.radio.mobile.home.view.SearchBarView;
import com.v.mobile.ui.BaseScreen;
import com.v.mobile.ui.widget.BaseLayout;

/**
 * Filterable list screen rendered by SearchBarView.
 */
public abstract class FilterListBase extends BaseScreen {
    public FilterListBase() {
    }

    @Override
    protected BaseLayout createContentView() {
        return new SearchBarView(this).initLayout();
    }

    public abstract String getLabel(int num);

    /**
     * Sets the filter value; reload() applies it.
     */
    public abstract void setFilter(String album);

    public abstract void reload();

    public abstract boolean isLoaded();
}
